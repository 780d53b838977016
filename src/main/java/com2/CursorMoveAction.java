package com2;

/**
 * The cursor moved by delta columns.
 */
class CursorMoveAction extends CursorBase {

    final int delta;

    CursorMoveAction(TextCursor cursor, int delta, boolean fastRepeat) {
        super(cursor, fastRepeat, null);
        this.delta = delta;
    }
}
