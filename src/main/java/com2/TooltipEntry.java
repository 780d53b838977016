package com2;

/**
 * One tooltip of a {@link TooltipConfig}: its kind and text, and for a fading tip the side of the component it
 * is aligned with ({@code SwingConstants} LEFT, CENTER or RIGHT) and the widest it may be, in pixels (null: as
 * wide as its text).
 */
public class TooltipEntry {

    private final ToolTipKind kind;
    private final String text;
    private final int alignment;
    private final Integer limit;

    public TooltipEntry(ToolTipKind kind, String text, int alignment, Integer limit) {
        this.kind = kind;
        this.text = text;
        this.alignment = alignment;
        this.limit = limit;
    }

    public ToolTipKind getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public int getAlignment() {
        return alignment;
    }

    public Integer getLimit() {
        return limit;
    }
}
