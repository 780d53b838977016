package com2;

import java.awt.Window;

/**
 * Window focus settings that Swing keeps on the native window.
 */
public class NativeSupport {

    public static boolean isFocusableWindow(Window window) {
        return window.getFocusableWindowState();
    }

    public static void setFocusableWindow(Window window, boolean focusable) {
        window.setFocusableWindowState(focusable);
    }
}
