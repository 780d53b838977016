/*
 * Action listener that calls the controller's redo for every action event, without looking at the
 * event.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedoAction implements ActionListener
{
    final EditorController controller;

    RedoAction(EditorController controller)
    {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        controller.redo();
    }
}
