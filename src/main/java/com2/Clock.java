package com2;

/**
 * The states of a tri-state box. {@link #now()} is a flag of the obfuscated code.
 */
public enum Clock {
    unchecked, mixed, checked;

    private static int now;

    public static int now() {
        return now;
    }

    public static void setNow(int value) {
        now = value;
    }
}
