package com;

/**
 * A run of image columns or rows, from start to end inclusive. A copy made by {@link #clone()} matches the range it
 * was made from, whatever values either takes later.
 */
class SpanRange implements Cloneable {

    private int start;
    private int end;
    private final SpanRange origin;

    /** The range of the one index, or an empty range at it (end before start). */
    SpanRange(int start, boolean empty) {
        this.start = start;
        this.end = empty ? start - 1 : start;
        this.origin = this;
    }

    int getStart() {
        return start;
    }

    void setStart(int start) {
        this.start = start;
    }

    int getEnd() {
        return end;
    }

    void setEnd(int end) {
        this.end = end;
    }

    boolean isEmpty() {
        return end < start;
    }

    /** Whether the two are the same range, or copies of it. */
    boolean matches(SpanRange other) {
        return origin == other.origin;
    }

    @Override
    public SpanRange clone() {
        try {
            return (SpanRange) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return start + "-" + end;
    }
}
