package com2;

/**
 * A run of cells from where the selection started to where it was extended; the end cell is not
 * part of it.
 */
public class Selection {

    final BufferPosition start;
    BufferPosition end;

    public Selection(BufferPosition start) {
        this.start = start;
        this.end = start;
    }

    public void extendTo(BufferPosition position) {
        end = position;
    }

    BufferPosition first() {
        return end.isBefore(start) ? end : start;
    }

    BufferPosition last() {
        return end.isBefore(start) ? start : end;
    }
}
