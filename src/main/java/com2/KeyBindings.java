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
    END_KEY(KeyEvent.VK_END),

    /** Move to the next or the previous item of a row. */
    NEXT_HORIZONTAL(KeyEvent.VK_RIGHT),
    PREVIOUS_HORIZONTAL(KeyEvent.VK_LEFT);

    public static final KeyBindings DOWN_ARROW = DOWN_KEY, UP_KEY = UP_ARROW;
    public static final KeyBindings ESCAPE_KEY = CLOSE_KEY;
    /** Move to the next or the previous item of a column. */
    public static final KeyBindings NEXT_VERTICAL = DOWN_KEY, PREVIOUS_VERTICAL = UP_ARROW;
    /** Runs the actions of the selected tree nodes. */
    public static final KeyBindings actionKey = SELECT_KEY;

    final int keyCode;

    KeyBindings(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean matches(KeyEvent e) {
        return e.getKeyCode() == keyCode;
    }
}
