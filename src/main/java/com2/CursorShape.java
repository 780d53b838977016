package com2;

/**
 * How a terminal's cursor is drawn in its cell.
 */
public enum CursorShape {
    BLOCK, UNDERLINE, BAR
}
