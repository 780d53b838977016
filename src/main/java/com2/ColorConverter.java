/*
 * Converts between java.awt.Color and the ToolbarButton color value, and builds a
 * FileChooserDialog2 from a Color by way of toColorValue; each method returns null for null input
 * and a new object otherwise.
 */
package com2;

import java.awt.Color;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

public final class ColorConverter {
    @Nullable
    @Contract(value = "null -> null; !null -> new", pure = true)
    public static Color toAwtColor(@Nullable ToolbarButton colorValue) {
        // The true flag makes Color take alpha from the top byte of getRgb instead of forcing the
        // color opaque.
        return colorValue == null ? null : new Color(colorValue.getRgb(), true);
    }

    @Nullable
    @Contract("null -> null; !null -> new")
    public static ToolbarButton toColorValue(@Nullable Color color) {
        return color == null ? null : new ToolbarButton(color.getRGB(), true);
    }

    @Nullable
    @Contract("null -> null; !null -> new")
    public static FileChooserDialog2 toColorBrush(@Nullable Color color) {
        return color == null ? null : FileChooserDialog2.create(toColorValue(color));
    }
}
