/*
 * Static shape defaults; three copy SwingColors values at class initialization, and stroke starts
 * null.
 */
package com2;

import java.awt.Color;
import java.awt.Stroke;

public final class ShapeDefaults
{
    public static int lineWidth = SwingColors.lineWidth;
    public static int cornerRadius = SwingColors.cornerRadius;
    public static Color strokeColor = SwingColors.strokeColor;
    public static Stroke stroke = null;
}
