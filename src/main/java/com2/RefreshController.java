package com2;

/**
 * Shared mode flag checked by the timed watchers; zero unless set.
 */
public final class RefreshController {

    private static int mode;

    public static int getMode() {
        return mode;
    }

    public static void setMode(int value) {
        mode = value;
    }
}
