/*
 * Mutable static theme defaults set once at class initialization; darkMode copies SwingColors and
 * scaledLogo derives from logoIcon, so later changes to either source do not propagate here.
 */
package com2;

import javax.swing.ImageIcon;

import unnamed.ColorScheme;

/**
 * Default values.
 */
public final class ThemeDefaults
{
    public static boolean darkMode =
            SwingColors.darkMode;

    public static ColorScheme colorScheme =
            ColorScheme.united;

    public static int scale = 1;

    public static ImageIcon logoIcon = new ImageIcon(ThemeDefaults.class.getResource(""));

    public static ImageIcon scaledLogo =
            ImageConverter.convertVariant(logoIcon);

    public static boolean visible = true;

    public static boolean animated = true;

    public static int frameIndex = 0;
}
