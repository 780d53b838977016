package com2;

import java.awt.event.MouseEvent;

/**
 * Handles the mouse events that a forwarding adapter passes on.
 */
public interface MouseEventHandler {

    void handle(MouseEvent event);
}
