/*
 * Key listener that cancels the view when a pressed key maps to a cancel action. The key stroke of
 * the event is looked up through ErrorReporter, and only a non-null Key whose id is
 * ActionKind.CANCEL triggers view.cancel.
 */
package com2;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.KeyStroke;

import unnamed.ActionKind;
import unnamed.ErrorReporter;
import unnamed.Key;

class ViewKeyListener implements KeyListener
{
    final CancelableComponent view;
    final EditorController controller;

    ViewKeyListener(EditorController controller, CancelableComponent view)
    {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        // Strokes with no mapping give null and are ignored; typed and released events do nothing
        // at all.
        Key key = ErrorReporter.lookup(KeyStroke.getKeyStrokeForEvent(e));
        if (key != null && key.getId() == ActionKind.CANCEL)
        {
            view.cancel();
        }
    }
}
