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

    private static boolean stopEarly;
    // Starts true: the label UI's line painting goes on to the next run only while it is set.
    private static boolean keepGoing = true;

    public static boolean stopEarly() {
        return stopEarly;
    }

    public static void setStopEarly(boolean value) {
        stopEarly = value;
    }

    public static boolean keepGoing() {
        return keepGoing;
    }

    public static void setKeepGoing(boolean value) {
        keepGoing = value;
    }
}
