package com2;

import java.awt.event.KeyEvent;

/**
 * The keys the components answer to.
 */
public enum KeyBindings {

    /** Closes, or clears a selection. */
    CLOSE_KEY(KeyEvent.VK_ESCAPE),

    /** Selects, or switches a check control. */
    SELECT_KEY(KeyEvent.VK_SPACE),

    /** Starts editing a table or tree cell. */
    startEdit(KeyEvent.VK_F2),

    CONFIRM_KEY(KeyEvent.VK_ENTER),
    SEARCH_KEY(KeyEvent.VK_F3),
    DOWN_KEY(KeyEvent.VK_DOWN),
    UP_ARROW(KeyEvent.VK_UP),
    HOME_KEY(KeyEvent.VK_HOME),
    END_KEY(KeyEvent.VK_END);

    public static final KeyBindings DOWN_ARROW = DOWN_KEY;

    final int keyCode;

    KeyBindings(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean matches(KeyEvent e) {
        return e.getKeyCode() == keyCode;
    }
}
