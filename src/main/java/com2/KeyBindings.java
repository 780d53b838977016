package com2;

import java.awt.event.KeyEvent;

/**
 * The keys the components answer to.
 */
public enum KeyBindings {

    /** Closes, or clears a selection. */
    CLOSE_KEY(KeyEvent.VK_ESCAPE);

    final int keyCode;

    KeyBindings(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean matches(KeyEvent e) {
        return e.getKeyCode() == keyCode;
    }
}
