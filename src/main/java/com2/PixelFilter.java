/*
 * Runs a per-pixel function over an image row by row: filter reads each row, hands each pixel with
 * its coordinates to the subclass's filterPixel, and writes the result into the destination.
 * initialize(width, height) is called once before the first pixel so a subclass can prepare state
 * for that size.
 */
package com2;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

public abstract class PixelFilter extends ImageFilterBase {

    protected boolean enabled = false;

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        boolean singleStep = ImageFilterBase.isSingleStep();
        int width = src.getWidth();
        int height = src.getHeight();
        // Read once per call from ImageFilterBase.isSingleStep(); when set, each inner loop stops
        // after pixel 0 and the outer loop after row 0, and an ARGB image then also goes through
        // the getRGB path below.
        boolean stop = singleStep;
        int type = src.getType();
        WritableRaster srcRaster = src.getRaster();

        // A null destination is replaced by createCompatibleDestImage, so callers may pass null
        // and use the returned image.
        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }

        WritableRaster dstRaster = dst.getRaster();

        initialize(width, height);
        int[] pixels = new int[width];


        for (int y = 0; y < height; ++y) {
            do {
                // Its raster data elements are already packed ARGB ints, so no colour conversion
                // is needed.
                if (type == BufferedImage.TYPE_INT_ARGB) {
                    srcRaster.getDataElements(0, y, width, 1, pixels);
                    for (int x = 0; x < width; ++x) {
                        pixels[x] = filterPixel(x, y, pixels[x]);

                        if (stop) {
                            break;
                        }
                    }
                    dstRaster.setDataElements(0, y, width, 1, pixels);

                    if (!stop) {
                        break;
                    }
                }
                // Images of other types come straight here, where getRGB and setRGB convert to and
                // from default ARGB.
                src.getRGB(0, y, width, 1, pixels, 0, width);
                for (int x = 0; x < width; ++x) {
                    pixels[x] = filterPixel(x, y, pixels[x]);

                    if (stop) {
                        break;
                    }
                }
                dst.setRGB(0, y, width, 1, pixels, 0, width);
            } while (false);

            if (stop) {
                break;
            }
        }
        return dst;
    }

    public void initialize(int width, int height) {}

    public abstract int filterPixel(int x, int y, int rgb);

}
