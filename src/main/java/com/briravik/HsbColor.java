package com.briravik;

import java.awt.Color;

/**
 * A colour given as hue, saturation and brightness, each from 0 to 1.
 */
class HsbColor {
    final float hue, saturation, brightness;

    HsbColor(float h, float s, float b) {
        hue = h;
        saturation = s;
        brightness = b;
    }

    /**
     * @throws IllegalArgumentException when saturation or brightness lies outside 0..1
     */
    Color toColor() {
        if (saturation < 0 || saturation > 1 || brightness < 0 || brightness > 1)
            throw new IllegalArgumentException("HSB out of range");
        return Color.getHSBColor(hue, saturation, brightness);
    }
}
