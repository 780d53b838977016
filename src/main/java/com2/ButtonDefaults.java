/*
 * Mutable static button defaults; darkMode copies SwingColors once at class initialization, so
 * later changes there never reach it.
 */
package com2;

import java.awt.Insets;

import javax.swing.ImageIcon;

public final class ButtonDefaults
{
    public static boolean darkMode =
            SwingColors.darkMode;

    public static ImageIcon arrowIcon = new ImageIcon(BoxChild.class.getResource(""));
    /**
     * Built from arrowIcon once; reassigning arrowIcon later leaves it unchanged.
     */
    public static ImageIcon scaledArrowIcon =
            ImageConverter.convertVariant(arrowIcon);
    public static Insets margin = new Insets(5, 5, 5, 5);
    public static boolean filled = true;
    public static boolean focusable = true;
    public static int thickness = 4;
    public static int orientation = 1;
    public static Insets zeroInsets = new Insets(0, 0, 0, 0);
}
