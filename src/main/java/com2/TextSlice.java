package com2;

/**
 * A run of characters to write into terminal cells, one character a cell.
 */
public class TextSlice {

    private final char[] chars;
    private final int offset;
    private final int length;

    public TextSlice(char[] chars, int offset, int length) {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    public int length() {
        return length;
    }

    @Override
    public String toString() {
        return new String(chars, offset, length);
    }
}
