package com2;

/**
 * Shared flags checked by the list helpers; null unless set.
 */
public final class UiFlags {

    private static int[] flags;

    public static int[] flags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
