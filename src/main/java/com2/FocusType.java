package com2;

/**
 * How a component shows its focus: a ring inside it (buttons) or a frame on its edge (fields).
 */
public enum FocusType {
    componentFocus, fieldFocus
}
