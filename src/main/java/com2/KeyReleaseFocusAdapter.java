/*
 * Moves keyboard focus to the text editor view when a released key matches the confirm binding;
 * other keys and all presses have no effect.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseFocusAdapter extends KeyAdapter {

    final FileChooserPanel panel;
    final TextEditorView field;

    KeyReleaseFocusAdapter(FileChooserPanel panel, TextEditorView field) {
        this.panel = panel;
        this.field = field;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (KeyBindings.CONFIRM_KEY.matches(e)) field.requestFocusInWindow();
    }

}
