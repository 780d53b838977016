package com2;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * The mouse event that goes with a cell reported to the terminal program.
 */
public class MouseEventInfo {

    final MouseEvent event;

    public MouseEventInfo(MouseEvent event) {
        this.event = event;
    }

    /**
     * The button as the terminal program numbers it: 0 left, 1 middle, 2 right; -1 for none.
     */
    public int getButtonCode() {
        switch (event.getButton()) {
            case MouseEvent.BUTTON1:
                return 0;
            case MouseEvent.BUTTON2:
                return 1;
            case MouseEvent.BUTTON3:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * The keys held, as the terminal program adds them to the button code: Shift 4, Alt 8, Control 16.
     */
    public int getModifierKeys() {
        int modifiers = event.getModifiersEx();
        return ((modifiers & InputEvent.SHIFT_DOWN_MASK) != 0 ? 4 : 0) | ((modifiers & InputEvent.ALT_DOWN_MASK) != 0 ? 8 : 0)
                | ((modifiers & InputEvent.CTRL_DOWN_MASK) != 0 ? 16 : 0);
    }
}
