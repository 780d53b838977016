package com2;

import java.util.EnumSet;

/**
 * The options of a text style.
 */
public enum Flag {
    ;

    static void set(Flag flag, EnumSet<Flag> flags, boolean on) {
        if (on) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }
}
