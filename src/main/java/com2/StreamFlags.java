package com2;

/**
 * Shared mode flag checked by the pipe streams; zero unless set.
 */
public final class StreamFlags {

    private static int mode;

    public static int mode() {
        return mode;
    }

    public static void setMode(int value) {
        mode = value;
    }
}
