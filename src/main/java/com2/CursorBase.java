package com2;

/**
 * A predicted edit: the cursor (the line's text and position) it leaves, whether it is shown before the host
 * echoes it, and when it was made.
 */
abstract class CursorBase {

    final TextCursor cursor;
    final boolean fastRepeat;
    final long time;

    /**
     * @param time when the edit was made, in {@link System#nanoTime()}; now when null
     */
    CursorBase(TextCursor cursor, boolean fastRepeat, Long time) {
        this.cursor = cursor;
        this.fastRepeat = fastRepeat;
        this.time = time != null ? time : System.nanoTime();
    }
}
