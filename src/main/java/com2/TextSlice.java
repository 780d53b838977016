package com2;

import java.util.Arrays;

/**
 * A run of characters to write into terminal cells, one character a cell.
 */
public class TextSlice {

    private final char[] chars;
    private final int offset;
    private final int length;
    private static int flag;

    public TextSlice(char[] chars, int offset, int length) {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    /** count times the character. */
    public TextSlice(char ch, int count) {
        this(new char[count], 0, count);
        Arrays.fill(chars, ch);
    }

    public TextSlice(String text) {
        this(text.toCharArray(), 0, text.length());
    }

    static char[] getChars(TextSlice slice) {
        return slice.chars;
    }

    static int getOffset(TextSlice slice) {
        return slice.offset;
    }

    public static int getFlag() {
        return flag;
    }

    public static void setFlag(int value) {
        flag = value;
    }

    public int length() {
        return length;
    }

    @Override
    public String toString() {
        return new String(chars, offset, length);
    }
}
