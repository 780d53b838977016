package com2;

/**
 * Shared flags checked by the list helpers; always null.
 */
public final class UiFlags {

    private static int[] flags;

    public static int[] flags() {
        return flags;
    }
}
