package com2;

/**
 * Shared flag checked by the terminal parameter parser; zero unless set.
 */
public final class FlowState {

    private static int value;

    public static int value() {
        return value;
    }

    public static void setValue(int v) {
        value = v;
    }
}
