/*
 * Subtract blend over interleaved RGBA ints. The destination loses the source value per channel,
 * clamped at zero, and the result is then mixed in by source alpha and opacity.
 */
package com2;

import java.awt.image.ColorModel;

class SubtractBlend extends BlendMode
{
    public SubtractBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
    {
        super(opacity, srcColorModel, dstColorModel);
    }

    @Override
    public void blend(int[] source, int[] destination, float opacity)
    {
        int length = source.length;
        boolean cr = RenderState.isFullPass();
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

            // Clamping keeps the channel from going negative: d 50 and s 80 give 0, and d 200 and
            // s 80 give 120.
            int rc = r2 - r1;
            if (rc < 0) rc = 0;

            int gc = g2 - g1;
            if (gc < 0) gc = 0;

            int bc = b2 - b1;
            if (bc < 0) bc = 0;

            // Source alpha times opacity decides how much of the difference replaces the
            // destination.
            float alphaF = opacity * a1 / 255.0f;
            float alphaF1 = 1.0f - alphaF;
            destination[i] = (int) (rc * alphaF + r2 * alphaF1);
            destination[i + 1] = (int) (gc * alphaF + g2 * alphaF1);
            destination[i + 2] = (int) (bc * alphaF + b2 * alphaF1);
            destination[i + 3] = (int) (a1 * opacity + a2 * alphaF1);
            i += 4;
            if (!cr)
            {
                break;
            }
        }
    }
}
