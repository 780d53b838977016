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
    public static Color separatorShadow = new Color(190, 190, 190);
    public static boolean iconsEnabled = true;
    public static boolean textEnabled = true;
    public static Font smallFont = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
    public static Color selectionBackground = new Color(51, 153, 255);
    public static Color selectionForeground = Color.WHITE;
    public static Color disabledColor = Color.GRAY;
    public static Color hoverColor = new Color(229, 241, 251);
    public static Color pressedColor = new Color(204, 228, 247);
    public static Color separatorColor = new Color(200, 200, 200);
    public static boolean rollOver = true;
    public static boolean borderPainted = true;
    public static boolean focusPainted;
    public static boolean roundedCorners = true;
    public static boolean animated = true;
    public static boolean gradientEnabled;
    public static boolean dropShadow;
    public static boolean textAntialias = true;
    public static boolean iconFade;
    public static int arcWidth = 8;
    public static int arcHeight = 8;
    public static int tabSpacing = 2;
    public static int cornerSize = 12;
    public static float alpha = 1f;
    public static Insets margin = new Insets(2, 6, 2, 6);
    /** Milliseconds between the ticks of a component-bound timer made without a delay. */
    public static final long DEFAULT_DELAY = 1000L;
    /** Milliseconds between the steps of a component's show animation. */
    public static final long fadeCurve = 30L;
}
