/*
 * Holds mutable global painting settings as static fields, filled from Palette2 when the class
 * initialises, apart from a few fixed values. Reads and writes go straight to these fields, so any
 * reassignment is seen by every later reader.
 */
package com2;

import java.awt.Color;
import java.awt.Insets;

public final class Theme {
    /**
     * The only field given a value by its declaration rather than by the static block.
     */
    public static boolean enabledFlag = true;
    public static Color selectionBackground;
    public static Color selectionForeground;
    public static Color disabledColor;
    public static Color borderColor;
    public static Color shadowColor;
    public static Color hoverColor;
    public static Color pressedColor;
    public static boolean rollOver;
    public static boolean borderPainted;
    public static boolean focusPainted;
    public static boolean roundedCorners;
    public static int arcWidth;
    public static int arcHeight;
    public static int iconTextGap;
    public static Insets margin;
    public static int tabSpacing;
    public static int cornerSize;
    public static int offset;
    public static Color gridColor;
    public static Color separatorColor;
    public static boolean animated;
    public static float alpha;
    public static boolean gradientEnabled;
    public static boolean dropShadow;
    public static boolean textAntialias;
    public static boolean iconFade;
    public static boolean flatStyle;
    public static ThemePainter currentPainter;

    static {
        // Copied once at initialisation: reassigning a Palette2 field later does not change these,
        // and reassigning these does not change Palette2.
        selectionBackground = Palette2.selectionBackground;
        selectionForeground = Palette2.selectionForeground;
        disabledColor = Palette2.disabledColor;
        borderColor = Palette2.borderColor;
        // A fixed light grey, unlike most entries, which mirror Palette2.
        shadowColor = new Color(210, 210, 210);
        hoverColor = Palette2.hoverColor;
        pressedColor = Palette2.pressedColor;
        rollOver = Palette2.rollOver;
        borderPainted = Palette2.borderPainted;
        focusPainted = Palette2.focusPainted;
        roundedCorners = Palette2.roundedCorners;
        arcWidth = Palette2.arcWidth;
        arcHeight = Palette2.arcHeight;
        // Zero here, like offset, instead of a Palette2 value.
        iconTextGap = 0;
        margin = Palette2.margin;
        tabSpacing = Palette2.tabSpacing;
        cornerSize = Palette2.cornerSize;
        offset = 0;
        gridColor = new Color(180, 180, 180);
        separatorColor = Palette2.separatorColor;
        animated = Palette2.animated;
        alpha = Palette2.alpha;
        gradientEnabled = Palette2.gradientEnabled;
        dropShadow = Palette2.dropShadow;
        textAntialias = Palette2.textAntialias;
        iconFade = Palette2.iconFade;
        flatStyle = false;
        // Starts null, so readers must cope with having no painter until one is assigned.
        currentPainter = null;
    }
}
