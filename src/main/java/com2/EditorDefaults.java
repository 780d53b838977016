package com2;

/**
 * Defaults of the cell editors.
 */
public final class EditorDefaults {

    /** Clicks that start an edit, as for Swing's own text cell editors. */
    public static final int CLICK_COUNT = 2;
}
