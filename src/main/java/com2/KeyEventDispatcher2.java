package com2;

import java.awt.event.KeyEvent;

/**
 * Handles the key events that a forwarder passes on.
 */
public interface KeyEventDispatcher2 {
    void dispatch(KeyEvent e);
}
