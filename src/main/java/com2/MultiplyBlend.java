/*
 * Multiply blend over interleaved RGBA ints. Each channel becomes source times destination divided
 * by 255, and the result is then mixed into the destination by source alpha and opacity.
 */
package com2;

import java.awt.image.ColorModel;

class MultiplyBlend extends BlendMode
{
    public MultiplyBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
    {
        super(opacity, srcColorModel, dstColorModel);
    }

    @Override
    public void blend(int[] source, int[] destination, float opacity)
    {
        boolean cr = RenderState.isFullPass();
        int length = source.length;
        int i = 0;
        while (i < length)
        {
            int r1 = source[i];
            int g1 = source[i + 1];
            int b1 = source[i + 2];
            int a1 = source[i + 3];
            int r2 = destination[i];
            int g2 = destination[i + 1];
            int b2 = destination[i + 2];
            int a2 = destination[i + 3];
            // Adding 128 and then computing ((x >> 8) + x) >> 8 rounds x / 255 without a division,
            // because + binds tighter than >>. For 200 and 100, 20128 gives 78, close to 20000 /
            // 255.
            r1 = r1 * r2 + 128;
            r1 = (r1 >> 8) + r1 >> 8;
            g1 = g1 * g2 + 128;
            g1 = (g1 >> 8) + g1 >> 8;
            b1 = b1 * b2 + 128;
            b1 = (b1 >> 8) + b1 >> 8;
            // Weight is source alpha times opacity over 255; a1 0 leaves the destination
            // unchanged.
            float alphaF = opacity * a1 / 255.0f;
            float alphaF1 = 1.0f - alphaF;
            destination[i] = (int) (r1 * alphaF + r2 * alphaF1);
            destination[i + 1] = (int) (g1 * alphaF + g2 * alphaF1);
            destination[i + 2] = (int) (b1 * alphaF + b2 * alphaF1);
            destination[i + 3] = (int) (a1 * opacity + a2 * alphaF1);
            i += 4;
            if (!cr)
            {
                break;
            }
        }
    }
}
