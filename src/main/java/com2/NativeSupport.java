package com2;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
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

    /**
     * Gives the focus to the target in the window; with no target, takes the focus away from the window.
     */
    public static void setFocusTarget(Window window, Component target) {
        if (target != null) {
            target.requestFocusInWindow();
        } else if (window.getFocusOwner() != null) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().clearFocusOwner();
        }
    }

    /**
     * Whether the screen draws windows with translucent pixels (for the popups' own look); never when headless.
     */
    public static boolean isAvailable() {
        return !GraphicsEnvironment.isHeadless() && GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT);
    }
}
