package com2;

/**
 * Where a terminal's cursor is: its column from 0 and its row from 1.
 */
public interface CursorPositionSource {

    int getCursorCol();

    void setCursorCol(int column);

    int getCursorRow();

    void setCursorRow(int row);
}
