/*
 * Holds default component values as public static fields, mixing fixed colours with values taken
 * from Palette2 when the class initialises.
 */
package com2;

import java.awt.Color;
import java.awt.Insets;

public final class ComponentDefaults {

    public static ComponentType componentType
            = ComponentType.standalone;
    public static Color borderColor
            = new Color(227, 227, 227);
    public static Color shadowColor
            = new Color(208, 208, 208);
    public static Color fillColor
            = Color.WHITE;
    /**
     * accentColor and selectionColor start with the same Color from Palette2.accentColor;
     * reassigning one field leaves the other unchanged.
     */
    public static Color accentColor = Palette2.accentColor;
    public static int fontSize = Palette2.gap;
    public static int gap = Palette2.shadeWidth;
    public static boolean opaque = false;
    /**
     * innerInsets and outerInsets are mutable objects shared by every reader, so changing their
     * fields changes the defaults everywhere.
     */
    public static Insets innerInsets
            = new Insets(0, 0, 0, 0);
    public static Insets outerInsets
            = new Insets(3, 4, 3, 4);
    public static ComponentDelegate model = null;
    public static int minimum = 0;
    public static int maximum = 1;
    public static FileOps orientation
            = FileOps.multiline;
    public static Color textColor = Palette2.foregroundColor;
    public static Color disabledColor = Color.GRAY;
    public static boolean enabled = false;
    public static boolean focusable = false;
    public static Color selectionColor
            = Palette2.accentColor;
    public static boolean borderless = false;

}
