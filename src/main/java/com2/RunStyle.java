package com2;

import java.awt.Color;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * The style of a run of label text: where it starts, how long it is (-1: to the end), its font style (-1: the
 * label's), its colours (null: the label's) and its decorations.
 */
public class RunStyle {

    private int start;
    private int length;
    private final int fontStyle;
    private final Color foreground;
    private final Color background;
    private final Set<StyleAttribute> attributes = EnumSet.noneOf(StyleAttribute.class);

    public RunStyle(int start, int length) {
        this(start, length, -1, null, null, new StyleAttribute[0]);
    }

    public RunStyle(RunStyle style) {
        this(style.start, style.length, style.fontStyle, style.foreground, style.background,
                style.attributes.toArray(new StyleAttribute[0]));
    }

    public RunStyle(int start, int length, int fontStyle, Color foreground, Color background, StyleAttribute[] attributes) {
        this.start = start;
        this.length = length;
        this.fontStyle = fontStyle;
        this.foreground = foreground;
        this.background = background;
        this.attributes.addAll(Arrays.asList(attributes));
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public Color getForeground() {
        return foreground;
    }

    public Color getBackground() {
        return background;
    }

    public boolean isSuperscript() {
        return attributes.contains(StyleAttribute.superscript);
    }

    public boolean isSubscript() {
        return attributes.contains(StyleAttribute.subscript);
    }

    public boolean isUnderline() {
        return attributes.contains(StyleAttribute.underlined);
    }

    public boolean isWaveUnderline() {
        return attributes.contains(StyleAttribute.waveUnderlined);
    }

    public boolean isStrikethrough() {
        return attributes.contains(StyleAttribute.strikeThrough);
    }

    public boolean isDoubleStrikethrough() {
        return attributes.contains(StyleAttribute.doubleStrikeThrough);
    }
}
