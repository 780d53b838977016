package com2;

/**
 * A {@link CursorBase} over an empty text with a cursor position of -100.
 */
class DefaultCursorWrapper extends CursorBase {

    public DefaultCursorWrapper() {
        super(new TextCursor(new StringBuffer(), -100), false, null);
    }
}
