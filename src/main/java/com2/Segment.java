package com2;

/**
 * A place in a text: its line, counted from the top.
 */
public class Segment {

    private final Offset offset;

    Segment(int line) {
        offset = new Offset(line);
    }

    public Offset getOffset() {
        return offset;
    }

    public static class Offset {

        public final int value;

        Offset(int value) {
            this.value = value;
        }
    }
}
