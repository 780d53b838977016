package com2;

/**
 * Shared flags checked by the decoders; null unless set.
 */
public final class Flags2 {

    private static int[] flags;

    public static int[] getFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
