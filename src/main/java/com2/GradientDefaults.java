/*
 * Holds default gradient colours and metrics as public static fields; the two glass colours carry
 * partial alpha, 180 and 210 out of 255, and arcSize, gap and thickness are copied from Palette2
 * at class initialisation.
 */
package com2;

import java.awt.Color;

public final class GradientDefaults {

    public static Color topColor = new Color(242, 242, 242);
    public static Color middleColor = new Color(223, 223, 223);
    public static Color bottomColor = Color.WHITE;
    public static Color highlightColor = new Color(223, 223, 223);
    public static Color shadowColor = Color.GRAY;
    public static Color lightColor = Color.LIGHT_GRAY;
    public static Color glassTopColor = new Color(255, 255, 255, 180);
    public static Color glassBottomColor = new Color(255, 255, 255, 210);
    public static Color outlineColor = new Color(210, 210, 210);
    public static int arcSize = Palette2.largeArc;
    public static int gap = Palette2.gap;
    public static int thickness = Palette2.shadeWidth;
    public static boolean opaque = true;
    public static int alpha = 0xf0;

}
