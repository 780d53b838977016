package com2;

import java.awt.image.BufferedImage;

/**
 * Box blur: each pixel becomes the mean of the pixels within the radius, across and then down; edges repeat the
 * border pixels.
 */
public class BlurFilter extends ImageFilterBase {

    private int radius = 2;

    public BlurFilter() {
    }

    public BlurFilter(int radius) {
        this.radius = radius;
    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();
        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }
        int[] pixels = getRGB(src, 0, 0, width, height, new int[width * height]);
        int[] turned = new int[pixels.length];
        blurRows(pixels, turned, width, height);
        blurRows(turned, pixels, height, width);
        setRGB(dst, 0, 0, width, height, pixels);
        return dst;
    }

    /** Blurs each row of {@code in} and writes it as a column of {@code out}, so that two calls blur both ways. */
    private void blurRows(int[] in, int[] out, int width, int height) {
        int size = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                for (int i = x - radius; i <= x + radius; i++) {
                    int pixel = in[y * width + Math.max(0, Math.min(width - 1, i))];
                    a += pixel >>> 24;
                    r += pixel >> 16 & 0xFF;
                    g += pixel >> 8 & 0xFF;
                    b += pixel & 0xFF;
                }
                out[x * height + y] = a / size << 24 | r / size << 16 | g / size << 8 | b / size;
            }
        }
    }

    /** Reads a block of the image's pixels as ARGB ints, row after row. */
    protected int[] getRGB(BufferedImage image, int x, int y, int width, int height, int[] pixels) {
        return image.getRGB(x, y, width, height, pixels, 0, width);
    }

    /** Writes a block of ARGB pixels, row after row. */
    protected void setRGB(BufferedImage image, int x, int y, int width, int height, int[] pixels) {
        image.setRGB(x, y, width, height, pixels, 0, width);
    }
}
