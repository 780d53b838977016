package com;

/**
 * Obfuscator flag holder read by {@link ImageSelectionMouseAdapter}.
 */
final class BooleanSource {

    private static boolean flag;
    // Starts true: applyColumnDrag clears only the first column of the dragged span while it is false, so a right
    // drag could not clear the columns it covers.
    private static boolean altFlag = true;

    private BooleanSource() {
    }

    static boolean nextFlag() {
        return flag;
    }

    static void setFlag(boolean value) {
        flag = value;
    }

    static boolean nextAltFlag() {
        return altFlag;
    }

    static void setAltFlag(boolean value) {
        altFlag = value;
    }
}
