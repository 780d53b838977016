package com2;

import javax.swing.JViewport;

/**
 * How the viewports scroll; Swing's own default unless changed.
 */
public final class ScrollSettings {

    private static int scrollMode = JViewport.BLIT_SCROLL_MODE;

    public static int getScrollMode() {
        return scrollMode;
    }

    public static void setScrollMode(int mode) {
        scrollMode = mode;
    }
}
