/*
 * Holds default style values as public static fields; many are copied from Palette2 when this
 * class initialises, so later reassignments in Palette2 do not reach them.
 */
package com2;

import java.awt.Color;

public final class DefaultStyle {

    public static Color primaryBorder = Palette2.borderColor;
    public static Color secondaryBorder = Palette2.shadeColor;
    public static int cornerRadius = 9;
    /**
     * gapSize takes Palette2.largeArc while indent and iconSize take Palette2.gap; thickness,
     * spacing and margin all take Palette2.shadeWidth.
     */
    public static int gapSize = Palette2.largeArc;
    public static int thickness = Palette2.shadeWidth;
    public static boolean opaque = true;
    public static Color background = Color.WHITE;
    public static Color disabledBackground = new Color(223, 223, 223);
    public static Color foreground = Palette2.foregroundColor;
    public static int indent = Palette2.gap;
    public static int spacing = Palette2.shadeWidth;
    public static boolean filled = true;
    public static Color highlight = Palette2.lightColor;
    /**
     * shadow and secondaryBorder both start from Palette2.shadeColor.
     */
    public static Color shadow = Palette2.shadeColor;
    public static int padding = 8;
    public static int rowHeight = 18;
    public static int iconSize = Palette2.gap;
    public static int margin = Palette2.shadeWidth;
    public static boolean rounded = true;
    public static boolean antialiased = true;
    public static int arcSize = 4;
    public static boolean showIcons = Palette2.iconsEnabled;
    public static boolean showText = Palette2.textEnabled;
    public static boolean animated = false;

}
