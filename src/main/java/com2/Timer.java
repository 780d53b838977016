package com2;

/**
 * Shared tokens checked by the tree helpers; null unless set.
 */
public class Timer {

    private static String[] tokens;

    public static String[] getTokens() {
        return tokens;
    }

    public static void setTokens(String[] value) {
        tokens = value;
    }
}
