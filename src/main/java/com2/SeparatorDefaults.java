/*
 * Holds default separator colour, stroke, length and thickness as public static fields; stroke
 * starts null.
 */
package com2;

import java.awt.Color;
import java.awt.Stroke;

public final class SeparatorDefaults {

    public static Color color
            = new Color(220, 220, 220);
    public static Stroke stroke = null;
    public static int length = 5;
    public static int thickness = 4;

}
