/*
 * Blends interleaved RGBA int pixels from a source array into a destination array in place. Each
 * colour channel is combined through the inherited multiply helper, and the result is then
 * weighted into the destination by source alpha and the opacity argument.
 */
package com2;

import java.awt.image.ColorModel;

class DodgeBlend extends BlendMode
{
    public DodgeBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
    {
        super(opacity, srcColorModel, dstColorModel);
    }

    @Override
    public void blend(int[] source, int[] dest, float opacity)
    {
        boolean cr = RenderState.isFullPass();
        int length = source.length;
        int i = 0;
        // Steps four ints per pixel, so the source length should be a multiple of four and the
        // destination at least as long, or the channel reads run past the end.
        while (i < length)
        {
            int r1 = source[i];
            int g1 = source[i + 1];
            int b1 = source[i + 2];
            int a1 = source[i + 3];
            int r2 = dest[i];
            int g2 = dest[i + 1];
            int b2 = dest[i + 2];
            int a2 = dest[i + 3];

            // t is reused for each channel as the multiply of source and destination, and it feeds
            // both terms of the sum.
            int t = multiply(r1, r2);
            int rc = t + multiply(r2, 255 - multiply(255 - r2, 255 - r1) - t);

            t = multiply(g1, g2);
            int gc = t + multiply(g2, 255 - multiply(255 - g2, 255 - g1) - t);

            t = multiply(b1, b2);
            int bc = t + multiply(b2, 255 - multiply(255 - b2, 255 - b1) - t);

            // Source alpha scaled by opacity sets the weight: with opacity 1 and a1 255 the
            // blended colour replaces the destination, and with a1 0 the destination is unchanged.
            float alphaF = opacity * a1 / 255.0f;
            float alphaF1 = 1.0f - alphaF;
            dest[i] = (int) (rc * alphaF + r2 * alphaF1);
            dest[i + 1] = (int) (gc * alphaF + g2 * alphaF1);
            dest[i + 2] = (int) (bc * alphaF + b2 * alphaF1);
            dest[i + 3] = (int) (a1 * opacity + a2 * alphaF1);
            i += 4;
            if (!cr)
            {
                break;
            }
        }
    }
}
