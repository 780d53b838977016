/*
 * Handles the confirm key in an auto-complete text field while no completion popup is showing: it
 * either commits the value and moves focus on, or restores the field's text.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import m.ChartSegment;

class AutoCompleteKeyAdapter extends KeyAdapter {

    final TextEditorField field;

    AutoCompleteKeyAdapter(TextEditorField field) {
        this.field = field;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        ChartSegment[] flags = TextEditorField.pulseView();
        if ((field.popup == null || !field.popup.isVisible()) && KeyBindings.CONFIRM_KEY.matches(e)) {
            // Commits a blank field with nothing selected, or text still equal to the formatted
            // selection; edited text is reset to formatValue() instead.
            if (field.selection == null && field.textField.getText().trim().equals("")
                    || (field.selection != null && field.formatValue().equals(field.textField.getText()))) {
                field.commit();
                field.transferFocus();
                if (flags != null) return;
            }
            field.textField.setText(field.formatValue());
        }
    }
}
