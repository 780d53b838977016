/*
 * Holds default menu values as public static fields; background, iconGap and textColor are copied
 * from Palette2 when the class initialises.
 */
package com2;

import java.awt.Color;

public final class MenuDefaults {

    public static Color background = Palette2.lightColor;
    public static Color separatorColor
            = new Color(235, 235, 235);
    public static boolean opaque = false;
    public static int iconGap = Palette2.largeArc;
    public static int indent = 0;
    public static MenuAttachment popupType
            = MenuAttachment.attached;
    public static Color textColor = Palette2.textColor;

}
