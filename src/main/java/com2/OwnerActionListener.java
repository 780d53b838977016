/*
 * Forwards every action event to the owner's controller as update(false, true), ignoring the
 * event's contents.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {
    final Logger2 owner;

    OwnerActionListener(Logger2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.controller.update(false, true);
    }
}
