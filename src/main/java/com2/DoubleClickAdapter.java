/*
 * Starts editing an enabled key chord field and refreshes it on a double click; the click count
 * must be exactly two, so triple clicks do nothing.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickAdapter extends MouseAdapter {

    final KeyChordField field;

    DoubleClickAdapter(KeyChordField field) {
        this.field = field;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && field.isEnabled()) {
            field.startEditing();
            field.refresh();
        }
    }
}
