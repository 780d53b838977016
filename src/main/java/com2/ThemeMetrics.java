/*
 * Static copies of three SwingColors values, taken once at class initialization.
 */
package com2;

import java.awt.Color;

public final class ThemeMetrics
{
    public static int gap = SwingColors.gap;
    public static Color borderColor = SwingColors.borderColor;
    public static Color backgroundColor = SwingColors.backgroundColor;
}
