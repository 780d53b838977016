package com2;

import java.awt.Component;

/**
 * Told when the focus moves from one component to another; either is null when the focus is
 * outside the program.
 */
public interface FocusListener2 {

    void focusChanged(Component prev, Component now);
}
