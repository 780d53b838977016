package com2;

/**
 * A piece of label text with its style.
 */
public class TextRun {

    final String segment;
    final RunStyle style;

    public TextRun(String segment, RunStyle style) {
        this.segment = segment;
        this.style = style;
    }

    public String getText() {
        return segment;
    }

    public RunStyle getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return segment;
    }
}
