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

    private static int[] flags;

    public static int[] get() {
        return flags;
    }

    public static boolean isResetMode() {
        return resetMode;
    }
}
