package com2;

import java.util.Iterator;

/**
 * Iterator over the characters of a CharSlice, bounded by its offset and count.
 * next() returns the character at the current position without advancing.
 */
class CharSlicePeekIterator implements Iterator<Character> {

    private int position;
    final CharSlice source;

    CharSlicePeekIterator(CharSlice source) {
        this.source = source;
        this.position = CharSlice.getOffset(source);
    }

    @Override
    public boolean hasNext() {
        return position < CharSlice.getChars(source).length && position < CharSlice.getOffset(source) + CharSlice.getCount(source);
    }

    @Override
    public Character next() {
        return CharSlice.getChars(source)[position];
    }

    @Override
    public void remove() {
        throw new IllegalStateException("");
    }
}
