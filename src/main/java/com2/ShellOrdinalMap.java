/*
 * Maps each EditMode ordinal to a lookup index: Bash to 1, Zsh to 2, other modes 0.
 */
package com2;

class ShellOrdinalMap {
    static final int[] ordinalMap = new int[EditMode.values().length];

    static {
        // A NoSuchFieldError for a missing constant is ignored, so that slot stays 0.
        try {
            ordinalMap[EditMode.Bash.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[EditMode.Zsh.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
