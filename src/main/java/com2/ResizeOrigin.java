package com2;

/**
 * Who asked for a terminal's new size: here the user, by resizing the view.
 */
public enum ResizeOrigin {
    USER
}
