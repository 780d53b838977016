package com2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The look's shared constants, copied by the defaults holders at class initialisation.
 */
public final class Palette2 {

    public static int gap = 4;
    public static int shadeWidth = 2;
    public static int largeArc = 8;
    public static int borderSize = 1;
    public static boolean enabled = true;
    public static boolean opaque = false;
    public static Insets defaultInsets = new Insets(2, 2, 2, 2);
    public static Color lightColor = new Color(250, 250, 250);
    public static Color textColor = Color.BLACK;
    public static Color defaultColor = new Color(238, 238, 238);
    public static Color foregroundColor = Color.DARK_GRAY;
    public static Color fillColor = new Color(225, 225, 225);
    public static Color accentColor = new Color(51, 153, 255);
    public static NumberFormat numberFormat = new DecimalFormat("0.0");
    public static Color borderColor = new Color(165, 165, 165);
    public static Color shadeColor = new Color(205, 205, 205);
    public static boolean iconsEnabled = true;
    public static boolean textEnabled = true;
    public static Font smallFont = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
}
