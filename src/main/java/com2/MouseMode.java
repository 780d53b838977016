package com2;

/**
 * Which mouse events the terminal program asked to be told of.
 */
public enum MouseMode {
    MOUSE_REPORTING_NONE, MOUSE_REPORTING_ALL_MOTION
}
