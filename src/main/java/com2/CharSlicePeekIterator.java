package com2;

import java.util.Iterator;

/**
 * Iterator over the characters of a CharSlice, bounded by its offset and count.
 * next() returns the character at the current position and moves past it.
 */
class CharSlicePeekIterator implements Iterator<Character> {

    private int position;
    final TextSlice source;

    CharSlicePeekIterator(TextSlice source) {
        this.source = source;
        this.position = TextSlice.getOffset(source);
    }

    @Override
    public boolean hasNext() {
        return position < TextSlice.getChars(source).length && position < TextSlice.getOffset(source) + source.length();
    }

    @Override
    public Character next() {
        return TextSlice.getChars(source)[position++];
    }

    @Override
    public void remove() {
        throw new IllegalStateException("");
    }
}
