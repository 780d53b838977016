package com2;

/**
 * Readable forms of terminal text.
 */
public final class TextFormat {

    /**
     * The text with its control characters shown as escapes, e.g. ESC as \u001b.
     */
    public static String describe(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c < ' ' || (c >= 127 && c < 160)) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
