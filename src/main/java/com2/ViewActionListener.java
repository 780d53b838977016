/*
 * Action listener that calls submit on the given CancelableComponent for every action event; the
 * stored controller is not consulted here.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewActionListener implements ActionListener
{
    final CancelableComponent view;
    final EditorController controller;

    ViewActionListener(EditorController controller, CancelableComponent view)
    {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        view.submit();
    }
}
