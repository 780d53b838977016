package com2;

/**
 * Obfuscator flag holder read by the popup menu listeners.
 */
public class StateTables {

    // Non-null: with a null table the popup visibility listener overwrites every popup type with customPopupMenu.
    private static int[] activeTable = new int[0];

    public static int[] activeTable() {
        return activeTable;
    }
}
