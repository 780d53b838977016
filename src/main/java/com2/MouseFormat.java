package com2;

/**
 * How mouse events are written to the terminal program: X10 bytes, UTF-8 bytes, urxvt or SGR decimals.
 */
public enum MouseFormat {
    MOUSE_FORMAT_XTERM, MOUSE_FORMAT_XTERM_EXT, MOUSE_FORMAT_URXVT, MOUSE_FORMAT_SGR
}
