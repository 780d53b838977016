/*
 * Keeps the value being edited and links events to a CellEditorBase: isStartEvent decides which
 * events begin editing, and action or item events end it by calling stopCellEditing.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

/**
 * A cell editor base that maintains a value
 *
 * @param <T> The type of value this editor handles
 */
public class EditorAdapter<T> implements ActionListener, ItemListener, Serializable {

    protected T value;
    final CellEditorBase editor;

    protected EditorAdapter(CellEditorBase base) {
        editor = base;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T val) {
        value = val;
    }

    /**
     * A null event or an ActionEvent starts editing; key events must match KeyBindings.startEdit;
     * mouse events need a non-negative clickCount and at least that many clicks, so clickCount 2
     * rejects a single click and a negative clickCount rejects all.
     */
    public boolean isStartEvent(EventObject anEvent) {
        if (anEvent == null || anEvent instanceof ActionEvent) {
            return true;
        } else if (anEvent instanceof KeyEvent) {
            return KeyBindings.startEdit.matches((KeyEvent) anEvent);
        } else if (anEvent instanceof MouseEvent) {
            MouseEvent e = (MouseEvent) anEvent;
            return editor.clickCount >= 0 && e.getClickCount() >= editor.clickCount;
        } else {
            return false;
        }
    }

    public boolean isSelectionEvent(EventObject anEvent) {
        return true;
    }

    /**
     * Runs the static CellEditorBase.stopEditing on this editor and always reports success.
     */
    public boolean startEditing() {
        CellEditorBase.stopEditing(editor);
        return true;
    }

    public void stopEditing() {
        CellEditorBase.cancelEditing(editor);
    }

    public void actionPerformed(ActionEvent e) {
        editor.stopCellEditing();
    }

    public void itemStateChanged(ItemEvent e) {
        editor.stopCellEditing();
    }
}
