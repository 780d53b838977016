package com2;

import java.awt.Font;

/**
 * Derives fonts.
 */
public final class FontStyler {

    public static Font deriveFont(Font font, int style, int size) {
        return font.deriveFont(style, (float) size);
    }
}
