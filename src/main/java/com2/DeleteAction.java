package com2;

/**
 * Characters taken out before the cursor.
 */
class DeleteAction extends CursorBase {

    final int count;

    DeleteAction(TextCursor cursor, int count, boolean fastRepeat) {
        super(cursor, fastRepeat, null);
        this.count = count;
    }
}
