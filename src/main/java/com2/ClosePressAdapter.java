/*
 * Starts editing the text field when it receives a left mouse button press; presses of other
 * buttons are ignored.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ClosePressAdapter extends MouseAdapter {

    final TextEditorField field;

    ClosePressAdapter(TextEditorField field) {
        this.field = field;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) field.beginEdit();
    }
}
