package com2;

/**
 * The line a {@link LineEditor} edits ahead of the host's echo: the cursor over the line's text, the settings the
 * predictions follow, and the preview of the edits not yet echoed.
 */
public interface EditSession {

    /** Shows a predicted character at the column. */
    void insert(char ch, int column);

    /** Shows count characters taken out at the column. */
    void delete(int column, int count);

    void moveCursor(int column);

    void lock();

    void unlock();

    /** Drops the preview. */
    void clearPreview();

    /** Shows the preview, when it changed. */
    void flushPreview();

    /** Whether the host took the line over (so the pending edits are dropped). */
    boolean isCancelled();

    boolean isEnabled();

    /** The latency, in nanoseconds, from which edits are shown before the host echoes them. */
    long getRepeatThreshold();

    /** How the shell moves by words. */
    EditMode getWordSeparators();

    /** The text of the cursor's line, and the cursor in it. */
    TextCursor getCursor();

    int getWidth();
}
