package com2;

/**
 * Shared flag checked by the layout actions; false unless set.
 */
public final class LayoutFlags {

    private static boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
