package com2;

import java.awt.event.KeyEvent;

/**
 * Chooses the key events that a forwarder passes on.
 */
public interface KeyEventSource {
    boolean accept(KeyEvent e);
}
