package com.frame;

import java.awt.GraphicsDevice;

import javax.swing.JFrame;
import javax.swing.JRootPane;

/**
 * A frame that draws its own decoration: its root pane's {@link WindowRootPaneUI} lays out a title bar that
 * drags the frame and maximizes or restores it on a double click, window buttons and a corner grip.
 * {@link #getFlags()} is a flag of the obfuscated code.
 */
public class LayoutFlags extends JFrame {

    private static final long serialVersionUID = 1L;

    // Non-zero: with zero, WindowRootPaneLayout hides every part it has just placed.
    private static int flags = 1;

    public LayoutFlags(String title) {
        super(title);
        setUndecorated(true);
        getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
        getRootPane().setUI(new WindowRootPaneUI());
    }

    public LayoutFlags() {
        this(null);
    }

    /**
     * Makes the whole frame that opaque, where its screen can show translucent windows.
     */
    public void applyOpacity(float opacity) {
        if (getGraphicsConfiguration().getDevice().isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT)) {
            setOpacity(opacity);
        }
    }

    public static int getFlags() {
        return flags;
    }
}
