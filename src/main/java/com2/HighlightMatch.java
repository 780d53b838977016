package com2;

/**
 * A match in a text, from its start offset to its end offset (not included), with what it points to.
 */
public class HighlightMatch {

    private final int startOffset;
    private final int endOffset;
    private final Limits info;

    public HighlightMatch(int startOffset, int endOffset, Limits info) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.info = info;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public Limits getInfo() {
        return info;
    }
}
