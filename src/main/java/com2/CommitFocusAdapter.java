/*
 * Ends cell editing on the combo editor whenever the watched component loses focus, whatever
 * caused the loss.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CommitFocusAdapter extends FocusAdapter {

    final ComboEditor editor;

    CommitFocusAdapter(ComboEditor editor) {
        this.editor = editor;
    }

    @Override
    public void focusLost(FocusEvent e) {
        editor.stopCellEditing();
    }
}
