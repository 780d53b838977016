package com2;

/**
 * {@link #getFlags()} is a flag of the obfuscated code.
 */
public class StringHelper {

    // Non-null: with null, ConfigurableLayout places only the first component of each row.
    private static String[] flags = new String[0];

    public static String[] getFlags() {
        return flags;
    }
}
