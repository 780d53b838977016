package com2;

import java.awt.CompositeContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * A blend of source pixels over destination pixels: composes one row at a time, handing each row to
 * {@link #blend} as interleaved R,G,B,A ints in 0..255. {@link BlendComposites} makes one for each mode.
 */
abstract class BlendMode implements CompositeContext {

    private final float opacity;
    private final ColorModel srcColorModel;
    private final ColorModel dstColorModel;

    BlendMode(float opacity, ColorModel srcColorModel, ColorModel dstColorModel) {
        this.opacity = opacity;
        this.srcColorModel = srcColorModel;
        this.dstColorModel = dstColorModel;
    }

    /** Blends the source row into the destination row, in place; source alpha times opacity weighs the result. */
    public abstract void blend(int[] source, int[] dest, float opacity);

    /** The product of two channels in 0..255, divided by 255 and rounded. */
    static int multiply(int a, int b) {
        int t = a * b + 128;
        return (t >> 8) + t >> 8;
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        int width = Math.min(src.getWidth(), dstIn.getWidth());
        int height = Math.min(src.getHeight(), dstIn.getHeight());
        int[] source = new int[width * 4];
        int[] dest = new int[width * 4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                unpack(srcColorModel.getRGB(src.getDataElements(src.getMinX() + x, src.getMinY() + y, null)), source, x * 4);
                unpack(dstColorModel.getRGB(dstIn.getDataElements(dstIn.getMinX() + x, dstIn.getMinY() + y, null)), dest, x * 4);
            }
            blend(source, dest, opacity);
            for (int x = 0; x < width; x++) {
                int i = x * 4;
                int argb = dest[i + 3] << 24 | dest[i] << 16 | dest[i + 1] << 8 | dest[i + 2];
                dstOut.setDataElements(dstOut.getMinX() + x, dstOut.getMinY() + y, dstColorModel.getDataElements(argb, null));
            }
        }
    }

    private static void unpack(int argb, int[] to, int i) {
        to[i] = argb >> 16 & 0xFF;
        to[i + 1] = argb >> 8 & 0xFF;
        to[i + 2] = argb & 0xFF;
        to[i + 3] = argb >>> 24;
    }

    /** Holds nothing to release. */
    @Override
    public void dispose() {
    }
}
