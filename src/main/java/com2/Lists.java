package com2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Delimited lists of values in one string.
 */
public final class Lists {

    /** The parts between the delimiters, trimmed; empty parts are left out. */
    public static String[] split(String text, String delimiter) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split(Pattern.quote(delimiter))) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts.toArray(new String[0]);
    }

    /** The values joined by the delimiter; null for no values. */
    public static String join(String[] values, String delimiter) {
        return values == null ? null : String.join(delimiter, values);
    }
}
