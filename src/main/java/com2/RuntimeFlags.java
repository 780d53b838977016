package com2;

/**
 * Flags read by the progress bar's animation ticks.
 */
public final class RuntimeFlags {

    private static boolean earlyReturn;
    private static boolean resetMode;

    public static boolean isEarlyReturn() {
        return earlyReturn;
    }

    public static void setEarlyReturn(boolean value) {
        earlyReturn = value;
    }

    private static int[] flags;

    public static int[] get() {
        return flags;
    }

    public static void set(int[] value) {
        flags = value;
    }

    public static boolean isResetMode() {
        return resetMode;
    }

    public static void setResetMode(boolean value) {
        resetMode = value;
    }
}
