/*
 * Holds default popup values as public static fields, mostly copied from NativePopupDefaults when
 * this class initialises.
 */
package com2;

import com.theme.NativePopupDefaults;
import com.theme.PopupStyle;

import java.awt.Color;
import java.awt.Insets;

public final class PopupDefaults {

    public static PopupStyle font = NativePopupDefaults.style;
    public static boolean opaque = true;
    public static Color background = Color.WHITE;
    public static Color foreground = NativePopupDefaults.foreground;
    /**
     * Chosen once at class initialisation: when NativeSupport.isAvailable() is true the native
     * value is used, otherwise Palette2.gap; columnGap below falls back to 0 the same way.
     */
    public static int rowGap =
            NativeSupport.isAvailable()
                ? NativePopupDefaults.rowGap
                : Palette2.gap;
    public static int columnGap =
            NativeSupport.isAvailable()
                ? NativePopupDefaults.columnGap
                : 0;
    public static float alpha = NativePopupDefaults.alpha;
    public static int cornerArc = NativePopupDefaults.cornerArc;
    public static int selectedIndex = -1;
    public static float strokeWidth = NativePopupDefaults.strokeWidth;
    public static Insets insets = Palette2.defaultInsets;
    public static int iconSize = unnamed.UiMetrics.iconSize;
    public static boolean enabled = true;

}
