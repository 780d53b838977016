package com2;

/**
 * Shared flag checked by the composites; false unless set.
 */
public final class RenderFlags {

    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
