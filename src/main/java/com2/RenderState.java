package com2;

/**
 * Flags checked by the blend modes.
 */
public final class RenderState {

    /** Starts true: while it is false, the blends stop after the first pixel. */
    private static boolean fullPass = true;
    private static boolean singlePass;

    public static boolean isFullPass() {
        return fullPass;
    }

    public static void setFullPass(boolean value) {
        fullPass = value;
    }

    public static boolean isSinglePass() {
        return singlePass;
    }

    public static void setSinglePass(boolean value) {
        singlePass = value;
    }
}
