package com2;

/**
 * What a terminal shows its text in: its size in cells, the cursor, the title, the selection, and
 * the mouse mode. The terminal view ({@link Application}) is one.
 */
public interface TerminalDisplay {

    /**
     * Told the size a resize came to and where the cursor went (column from 0, row from 1).
     */
    interface ResizeCallback {
        void resized(int columns, int rows, int cursorColumn, int cursorRow);
    }

    int getColumnCount();

    int getRowCount();

    /** Puts the cursor at a column (from 0) and a row (from 1). */
    void setCursor(int column, int row);

    void setCursorVisible(boolean visible);

    void setCursorShape(CursorShape shape);

    /** Whether typed keys are shown at once. */
    void setEcho(boolean echo);

    void setWindowTitle(String title);

    String getWindowTitle();

    BufferPosition getSelectionStart();

    BufferPosition getSelectionEnd();

    /** Whether the view may be scrolled back into the history. */
    void setScrollingEnabled(boolean enabled);

    /** Rows top to top + height - 1 (from 1) moved by delta rows. */
    void scrollArea(int top, int height, int delta);

    /** Shows what changed. */
    void flush();

    void setMouseMode(MouseMode mode);

    void setWindowFocus(boolean focused);

    void requestResize(Palette size, ResizeOrigin origin, int cursorColumn, int cursorRow, ResizeCallback callback);

    /** Whether characters of ambiguous width take two cells. */
    boolean isWideAmbiguous();
}
