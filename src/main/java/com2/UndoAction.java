/*
 * Action listener that calls the controller's undo for every action event, without looking at the
 * event.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoAction implements ActionListener
{
    final EditorController controller;

    UndoAction(EditorController controller)
    {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        controller.undo();
    }
}
