package com2;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Shared colours and sizes of the painted components.
 */
public final class SwingColors {

    public static final float DEFAULT_ALPHA = 0.5f;
    public static final int DEFAULT_BORDER_INDEX = 0;
    public static final int DEFAULT_TEXT_INDEX = 1;
    public static final Color HIGHLIGHT = new Color(255, 255, 255, 128);
    public static final int DEFAULT_GAP = 4;
    public static final int DEFAULT_END_GAP = 8;

    public static int gap = 4;
    public static int lineWidth = 1;
    public static int cornerRadius = 6;
    public static Color strokeColor = Color.GRAY;
    public static Color borderColor = Color.GRAY;
    public static Color backgroundColor = Color.WHITE;
    public static Color selectionColor = new Color(184, 207, 229);

    /** Whether the look and feel paints light text on a dark background. */
    public static boolean darkMode = isDark(UIManager.getColor("Panel.background"));

    static boolean isDark(Color background) {
        return background != null && ColorUtil.isDark(background);
    }
    public static Color transparent = new Color(0, 0, 0, 0);
    public static Color shadow = new Color(0, 0, 0, 40);
    public static Color disabledText = Color.GRAY;
    public static Color focusColor = new Color(184, 207, 229);
    public static Color normalColor = new Color(232, 232, 232);
    /** Milliseconds between the frames of an animation. */
    public static int animationDelay = 40;
}
