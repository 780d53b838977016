package com2;

/**
 * A saved cursor: its place, the style, the wrap and origin modes and the character sets, as
 * restored by the terminal later.
 */
public class CursorState {

    private final int cursorX;
    private final int cursorY;
    private final Settings style;
    private final boolean autoWrap;
    private final boolean originMode;
    private final CharsetTable[] designations = new CharsetTable[4];
    private final int currentSlot;
    private final int secondarySlot;
    private final int pendingSlot;

    public CursorState(int cursorX, int cursorY, Settings style, boolean autoWrap, boolean originMode, CharsetSelector charsets) {
        this.cursorX = cursorX;
        this.cursorY = cursorY;
        this.style = style;
        this.autoWrap = autoWrap;
        this.originMode = originMode;
        for (int i = 0; i < designations.length; i++) {
            designations[i] = charsets.getSlot(i).getCharset();
        }
        this.currentSlot = charsets.currentIndex();
        this.secondarySlot = charsets.getSecondary().getIndex();
        this.pendingSlot = charsets.pendingIndex();
    }

    public int getCursorX() {
        return cursorX;
    }

    public int getCursorY() {
        return cursorY;
    }

    public Settings getStyle() {
        return style;
    }

    public boolean isAutoWrap() {
        return autoWrap;
    }

    public boolean isOriginMode() {
        return originMode;
    }

    /** The set in each slot, G0 to G3. */
    public CharsetTable[] getDesignations() {
        return designations;
    }

    public int getCurrentSlot() {
        return currentSlot;
    }

    public int getSecondarySlot() {
        return secondarySlot;
    }

    /** The slot invoked for the next character only, or -1. */
    public int getPendingSlot() {
        return pendingSlot;
    }
}
