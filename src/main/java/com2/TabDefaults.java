/*
 * Holds default tab values as public static fields; gap, thickness, insets and the border, fill
 * and shadow colours come from Palette2 when the class initialises, and stroke starts null.
 */
package com2;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Stroke;

public final class TabDefaults {

    public static boolean opaque = true;
    public static boolean visible = false;
    public static int gap = Palette2.gap;
    public static int thickness = Palette2.shadeWidth;
    public static float strokeScale = 0.75f;
    public static Insets insets = Palette2.defaultInsets;
    public static Stroke stroke = null;
    public static Color borderColor = Palette2.foregroundColor;
    public static Color fillColor = Palette2.fillColor;
    public static boolean enabled = true;
    public static boolean focusable = true;
    public static Color shadowColor = Palette2.accentColor;

}
