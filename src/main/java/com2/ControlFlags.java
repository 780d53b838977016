package com2;

/**
 * Obfuscator flag holder read by the text layout helpers.
 */
public final class ControlFlags {

    private static boolean breakFlag;
    // Starts true: the line and space scanning loops of TextLayoutUtils run while it is set, and stop after one step otherwise.
    private static boolean continueFlag = true;

    public static boolean breakFlag() {
        return breakFlag;
    }

    public static void setBreakFlag(boolean value) {
        breakFlag = value;
    }

    public static boolean continueFlag() {
        return continueFlag;
    }

    public static void setContinueFlag(boolean value) {
        continueFlag = value;
    }
}
