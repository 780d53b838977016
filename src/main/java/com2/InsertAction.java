package com2;

/**
 * A character typed at the cursor.
 */
class InsertAction extends CursorBase {

    final Character inserted;

    InsertAction(TextCursor cursor, Character inserted, boolean fastRepeat) {
        super(cursor, fastRepeat, null);
        this.inserted = inserted;
    }
}
