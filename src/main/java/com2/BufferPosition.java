package com2;

/**
 * A cell of the text buffer: column x, line y (history lines are negative).
 */
public class BufferPosition {

    public final int x;
    public final int y;

    public BufferPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public BufferPosition(BufferPosition other) {
        this(other.x, other.y);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BufferPosition && ((BufferPosition) other).x == x && ((BufferPosition) other).y == y;
    }

    @Override
    public int hashCode() {
        return 31 * y + x;
    }

    boolean isBefore(BufferPosition other) {
        return y < other.y || (y == other.y && x < other.x);
    }
}
