/*
 * Document listener that sends every insert, remove and attribute change to the controller's
 * onTextChanged through one helper. The event details are not passed on, so the controller sees
 * only that the text changed.
 */
package com2;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TextChangeListener implements DocumentListener
{
    final EditorController controller;

    TextChangeListener(EditorController controller)
    {
        this.controller = controller;
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        notifyChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        notifyChanged();
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
        notifyChanged();
    }

    private void notifyChanged()
    {
        controller.onTextChanged();
    }
}
