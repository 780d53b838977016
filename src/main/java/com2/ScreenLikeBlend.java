/*
 * Blend over interleaved RGBA ints in which each channel is 255 minus the distance of source plus
 * destination from 255. The result is mixed into the destination by source alpha and opacity.
 */
package com2;

import java.awt.image.ColorModel;

class ScreenLikeBlend extends BlendMode
{
    public ScreenLikeBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
    {
        super(opacity, srcColorModel, dstColorModel);
    }

    @Override
    public void blend(int[] source, int[] destination, float opacity)
    {
        boolean cr = RenderState.isSinglePass();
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
            // Peaks at 255 when the channels sum to 255 and falls off on both sides: 100 and 100
            // give 200, and 200 and 200 give 110. Inputs in 0 to 255 keep the result in that
            // range.
            r1 = 255 - Math.abs(255 - r1 - r2);
            g1 = 255 - Math.abs(255 - g1 - g2);
            b1 = 255 - Math.abs(255 - b1 - b2);
            float alphaF = opacity * a1 / 255.0f;
            float alphaF1 = 1.0f - alphaF;
            destination[i] = (int) (r1 * alphaF + r2 * alphaF1);
            destination[i + 1] = (int) (g1 * alphaF + g2 * alphaF1);
            destination[i + 2] = (int) (b1 * alphaF + b2 * alphaF1);
            destination[i + 3] = (int) (a1 * opacity + a2 * alphaF1);
            i += 4;
            if (cr)
            {
                break;
            }
        }
    }
}
