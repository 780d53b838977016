/*
 * Holds default button values as public static fields; several primitive ones are copied from
 * Palette2 and PopupDefaults when this class initialises, so later reassignments there are not
 * seen here.
 */
package com2;

import java.awt.Color;
import java.awt.Insets;

public final class ButtonDefaults2 {

    /**
     * Refers to the Insets object that Palette2.defaultInsets held at initialisation, so mutating
     * its fields affects every holder of that object.
     */
    public static Insets insets = Palette2.defaultInsets;
    public static int padding = PopupDefaults.rowGap;
    public static int gap = Palette2.gap;
    public static int thickness = Palette2.shadeWidth;
    public static Color borderColor
            = Color.LIGHT_GRAY;
    public static Color normalColor
            = new Color(230, 230, 220);
    public static Color hoverColor
            = new Color(208, 208, 198);
    public static Color pressedColor
            = new Color(196, 196, 186);
    public static Color textColor
            = new Color(90, 90, 90);
    public static Color disabledColor
            = new Color(170, 170, 170);
    public static Color shadowColor
            = new Color(255, 255, 255, 200);
    public static int arcSize = 7;
    public static int iconSize = 15;
    public static boolean filled = true;
    public static int alignment = 0;
    public static ComponentDelegate icon = null;

}
