package com2;

/**
 * Flag holder.
 */
public final class DependencyOrder {

    private static boolean ordered;

    public static boolean isOrdered() {
        return ordered;
    }

    public static void setOrdered(boolean value) {
        ordered = value;
    }
}
