package com2;

import java.awt.Color;
import java.awt.Insets;

/**
 * The look of the tooltips that {@link CustomToolTipUI} paints: rounded, translucent, with a padding.
 */
public final class ToolTipStyle {

    public static Color background = Color.BLACK;
    public static Color foreground = Color.WHITE;
    public static int arcRadius = 4;
    public static Insets padding = new Insets(3, 6, 3, 6);
    public static float opacity = 0.8f;
}
