package com.theme;

import java.awt.Color;

/**
 * Popup defaults where the platform draws translucent windows.
 */
public final class NativePopupDefaults {

    public static PopupStyle style = PopupStyle.rounded;
    public static Color foreground = Color.BLACK;
    public static int rowGap = 6;
    public static int columnGap = 4;
    public static float alpha = 0.95f;
    public static int cornerArc = 8;
    public static float strokeWidth = 1f;
}
