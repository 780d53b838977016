package com2;

/**
 * A colour value: red, green and blue, with an alpha that is opaque unless the value has one.
 */
public class ToolbarButton {

    private final int rgb;

    public ToolbarButton(int rgb, boolean hasAlpha) {
        this.rgb = hasAlpha ? rgb : 0xFF000000 | rgb;
    }

    /** The colour as 0xAARRGGBB. */
    public int getRgb() {
        return rgb;
    }
}
