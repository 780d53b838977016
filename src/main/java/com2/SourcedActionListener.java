/*
 * Forwards each action event to handleAction with its source cast to ActionSource; any other
 * source type throws ClassCastException.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class SourcedActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        handleAction(e,(ActionSource) e.getSource());
    }
    public abstract void handleAction(ActionEvent e, ActionSource t);
}
