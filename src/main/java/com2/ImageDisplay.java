package com2;

/**
 * Obfuscator flag holder (see m.ChartSegment).
 */
public class ImageDisplay {

    private static int[] flags;

    public static int[] getFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
