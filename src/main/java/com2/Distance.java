package com2;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * Lengths given in units of the look's label font, 12 points to the unit.
 */
public class Distance {

    /** The square root, rounded to whole pixels. */
    public static int sqrt(double value) {
        return (int) Math.round(Math.sqrt(value));
    }

    public static int square(int value) {
        return value * value;
    }

    public static float toPixels(float units) {
        Font font = UIManager.getFont("Label.font");
        return font == null ? units : units * font.getSize2D() / 12f;
    }
}
