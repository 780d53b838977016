package com2;

/**
 * How a tooltip entry shows: as the component's Swing tooltip text, or as a fading tip laid over the window.
 */
public enum ToolTipKind {
    swing,
    fading
}
