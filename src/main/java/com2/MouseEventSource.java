package com2;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * The mouse button an event comes from.
 */
public enum MouseEventSource {
    LEFT, MIDDLE, RIGHT;

    /** The button held or changed in the event, or null when there is none. */
    public static MouseEventSource fromEvent(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) return LEFT;
        if (SwingUtilities.isMiddleMouseButton(e)) return MIDDLE;
        if (SwingUtilities.isRightMouseButton(e)) return RIGHT;
        return null;
    }
}
