package com2;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * On every focus loss, passes the field's current text, with its index, component and callback, to
 * the dialog's commitEdit.
 */
class FieldFocusLostAdapter extends FocusAdapter {
    final EditDialog dialog;
    final int index;
    final Component component;
    final JTextField textField;
    final EditCallback2 callback;

    FieldFocusLostAdapter(EditDialog dialog, int index, Component component, JTextField textField, EditCallback2 callback) {
        this.dialog = dialog;
        this.index = index;
        this.component = component;
        this.textField = textField;
        this.callback = callback;
    }

    @Override
    public void focusLost(FocusEvent e) {
        EditDialog.commitEdit(index, component, textField.getText(), callback);
    }
}
