package com2;

/**
 * The style a terminal writes its text in now.
 */
public class StyleState {

    private Settings current = Settings.DEFAULT;

    public Settings getCurrent() {
        return current;
    }

    public void setCurrent(Settings style) {
        current = style;
    }

    /** Back to the plain style. */
    public void reset() {
        current = Settings.DEFAULT;
    }
}
