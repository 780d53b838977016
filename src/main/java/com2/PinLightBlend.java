/*
 * Pin light blend over interleaved RGBA ints. A source channel above 127 keeps the lighter of
 * source and destination, otherwise the darker, and the pick is then mixed in by source alpha and
 * opacity.
 */
package com2;

import java.awt.image.ColorModel;

class PinLightBlend extends BlendMode
{
    public PinLightBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
    {
        super(opacity, srcColorModel, dstColorModel);
    }

    @Override
    public void blend(int[] source, int[] dest, float opacity)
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
            int r2 = dest[i];
            int g2 = dest[i + 1];
            int b2 = dest[i + 2];
            int a2 = dest[i + 3];
            // For s 200 and d 50 the result is 200; for s 50 and d 200 it is 50; s equal to 127
            // counts as dark.
            int rc = r1 > 127 ? Math.max(r1, r2) : Math.min(r1, r2);
            int gc = g1 > 127 ? Math.max(g1, g2) : Math.min(g1, g2);
            int bc = b1 > 127 ? Math.max(b1, b2) : Math.min(b1, b2);
            float alphaF = opacity * a1 / 255.0f;
            float alphaF1 = 1.0f - alphaF;
            dest[i] = (int) (rc * alphaF + r2 * alphaF1);
            dest[i + 1] = (int) (gc * alphaF + g2 * alphaF1);
            dest[i + 2] = (int) (bc * alphaF + b2 * alphaF1);
            dest[i + 3] = (int) (a1 * opacity + a2 * alphaF1);
            i += 4;
            if (cr)
            {
                break;
            }
        }

    }
}
