package com2;

/**
 * How a dissolve fills its cells: from a corner cell that grows alone, cells started at random, or each cell
 * starting as the cells before it grow (cascade). Its static flags are the obfuscated code's.
 */
public enum FillMode {
    random, randomize, cascade;

    // Starts non-zero: with zero, the dissolve stops its grid scans after the first cell.
    private static int stateFlag = 1;
    private static int checkFlag;

    public static int getStateFlag() {
        return stateFlag;
    }

    public static void setStateFlag(int value) {
        stateFlag = value;
    }

    public static int getCheckFlag() {
        return checkFlag;
    }

    public static void setCheckFlag(int value) {
        checkFlag = value;
    }
}
