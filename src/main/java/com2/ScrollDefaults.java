/*
 * Holds default scroll-bar colours and sizes as public static fields; buttonSize and
 * buttonDimension come from unnamed.UiMetrics when the class initialises.
 */
package com2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

public final class ScrollDefaults {

    public static boolean opaque = true;
    public static boolean visible = false;
    /**
     * Colours built with an alpha of 0, here and below, are fully transparent when painted with
     * their alpha, unlike thumbColor, thumbOutlineColor, trackColor, buttonColor and arrowColor.
     */
    public static Color thumbHoverColor = new Color(230, 230, 230, 0);
    public static Color thumbPressedColor = new Color(240, 240, 240, 0);
    public static Color thumbBorderColor = new Color(205, 205, 205, 0);
    public static Color thumbColor = new Color(220, 220, 220);
    public static Color thumbOutlineColor = new Color(210, 210, 210);
    public static Color trackColor = new Color(230, 230, 230);
    public static Color trackBorderColor = new Color(180, 180, 180, 0);
    public static Color buttonColor = new Color(190, 190, 190);
    public static Color buttonBorderColor = new Color(150, 150, 150, 0);
    public static Color arrowColor = new Color(180, 180, 180);
    public static int minimumThumbSize = 0;
    public static Insets trackInsets = new Insets(0, 0, 0, 0);
    public static int buttonSize = unnamed.UiMetrics.buttonWidth;
    public static Insets thumbInsets =
            new Insets(0, 2, 0, 2);
    /**
     * Holds the same Dimension object as unnamed.UiMetrics.buttonSize, so changing its fields
     * changes both.
     */
    public static Dimension buttonDimension = unnamed.UiMetrics.buttonSize;
    public static int width = 25;
    public static int height = 25;

}
