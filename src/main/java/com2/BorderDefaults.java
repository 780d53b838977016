/*
 * Holds shared look-and-feel values for borders, rows, scroll parts and text colours as public
 * static fields that any code can read or reassign; only layoutGap belongs to each instance.
 */
package com2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public final class BorderDefaults {

    /**
     * Copied from unnamed.UiMetrics.labelGap when an instance is created, so later changes there
     * do not reach existing objects.
     */
    int layoutGap = unnamed.UiMetrics.labelGap;
    public static int tabWidth = 20;

    public static Border createPaddingBorder() {
        // Builds a new empty border on each call, with 7 pixels on the left and none elsewhere.
        return BorderFactory.createEmptyBorder(0, 7, 0, 0);
    }

    public static Insets labelInsets = new Insets(0, 8, 1, 0);
    /**
     * An alpha of 0 makes this colour and pressedColor fully transparent when painted with their
     * alpha.
     */
    public static Color hoverColor = new Color(240, 240, 240, 0);
    public static Color pressedColor = new Color(200, 200, 200, 0);
    public static Color trackColor = new Color(250, 250, 250);
    public static Color thumbColor = new Color(230, 230, 230);
    public static int rowHeight = 18;
    public static boolean filled = true;
    public static boolean visible = true;
    public static Dimension minimumSize = new Dimension(1, 1);
    public static Color gridColor = new Color(176, 176, 176);
    public static Color textColor = Color.BLACK;
    public static Color iconColor = Color.WHITE;
    public static Color titleColor = Color.WHITE;
    public static Color selectionColor
            = new Color(59, 115, 175);
    public static Color focusColor = Color.WHITE;
    public static int borderWidth = 2;
    public static Color linkColor = Color.WHITE;
    public static Color shadowColor = Color.BLACK;
    public static Color separatorHighlight = Color.WHITE;

}
