package com2;

/**
 * A {@link CursorBase} built from a given cursor.
 */
class CursorWrapper extends CursorBase {
    /**
     * @param cursor  TextCursor instance to wrap.
     * @param success Flag passed on to {@link CursorBase}.
     */
    public CursorWrapper(TextCursor cursor, boolean success) {
        super(cursor, success, null);
    }
}
