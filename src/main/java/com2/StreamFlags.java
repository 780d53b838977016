package com2;

/**
 * Shared mode flag checked by the pipe streams; always zero.
 */
public final class StreamFlags {

    private static int mode;

    public static int mode() {
        return mode;
    }
}
