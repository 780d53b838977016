/*
 * Holds default slider values as public static fields; opaque, gap, thickness and insets are taken
 * from Palette2 when the class initialises.
 */
package com2;

import java.awt.Color;
import java.awt.Insets;

public final class SliderDefaults {

    public static Color trackColor = Color.LIGHT_GRAY;
    public static Color thumbColor = new Color(170, 170, 170);
    public static boolean opaque = Palette2.opaque;
    public static int gap = Palette2.gap;
    public static int thickness = Palette2.shadeWidth;
    public static Insets insets = Palette2.defaultInsets;
    public static boolean filled = false;
    public static boolean focusable = false;

}
