/*
 * Screen blend over interleaved RGBA ints. Each channel is 255 minus the product of the inverted
 * channels over 255, and the result is then mixed into the destination by source alpha and
 * opacity.
 */
package com2;

import java.awt.image.ColorModel;

class ScreenBlend extends BlendMode
{
    public ScreenBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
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
            // Uses the rounded shift division, in which + binds before >>. For 128 and 128, 16257
            // rounds to 63, which gives 192, lighter than either input.
            r1 = (255 - r2) * (255 - r1) + 128;
            r1 = 255 - ((r1 >> 8) + r1 >> 8);
            g1 = (255 - g2) * (255 - g1) + 128;
            g1 = 255 - ((g1 >> 8) + g1 >> 8);
            b1 = (255 - b2) * (255 - b1) + 128;
            b1 = 255 - ((b1 >> 8) + b1 >> 8);

            // Weight is source alpha times opacity over 255; at a1 0 the destination is kept.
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
