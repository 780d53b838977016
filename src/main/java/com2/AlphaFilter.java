/*
 * Gives every pixel whose alpha is nonzero one fixed alpha while keeping its colour; fully
 * transparent pixels pass through unchanged.
 */
package com2;

public class AlphaFilter extends PixelFilter {

    private int alpha;
    private int alphaMask;

    public AlphaFilter() {
        this(0x88);
    }

    public AlphaFilter(int alpha) {
        setAlpha(alpha);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // Only the low 8 bits survive the shift, so the default 0x88 becomes 0x88000000 and turns
        // 0xff336699 into 0x88336699.
        alphaMask = alpha << 24;
    }

    public int getAlpha() {
        return alpha;
    }

    @Override
    public int filterPixel(int x, int y, int rgb) {
        if ((rgb & 0xff000000) != 0) {
            return rgb & 0x00ffffff | alphaMask;
        }
        return rgb;
    }

}
