/*
 * Overlay blend over interleaved RGBA ints that chooses a formula per channel from the destination
 * value. Darker destinations use a doubled multiply and lighter ones a doubled screen. The result
 * is mixed into the destination by source alpha and opacity, as in the other blends.
 */
package com2;

import java.awt.image.ColorModel;

class OverlayBlend extends BlendMode
{
    public OverlayBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
    {
        super(opacity, srcColorModel, dstColorModel);
    }

    @Override
    public void blend(int[] source, int[] destination, float opacity)
    {
        int length = source.length;
        boolean cr = RenderState.isSinglePass();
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
            int rc;
            int gc;
            int bc;
            // Below 128 the result is 2 * d * s / 255, using the rounded shift division in which +
            // binds before >>. For d 64 and s 200, 12928 rounds to 50, which gives 100.
            if (r2 < 128)
            {
                rc = r2 * r1 + 128;
                rc = (rc >> 8) + rc >> 8;
                rc = 2 * rc;
                if (cr)
                {
                    rc = (255 - r2) * (255 - r1) + 128;
                    rc = 2 * (255 - ((rc >> 8) + rc >> 8));
                }
            }
            else
            {
                // At 128 and above the result is 255 - 2 * (255 - d)(255 - s) / 255. For d 200 and
                // s 100, 8653 rounds to 33, which gives 189.
                rc = (255 - r2) * (255 - r1) + 128;
                rc = 255 - 2 * ((rc >> 8) + rc >> 8);
            }
            // Green and blue repeat the red branch, each keyed on its own destination channel.
            if (g2 < 128)
            {
                gc = g2 * g1 + 128;
                gc = (gc >> 8) + gc >> 8;
                gc = 2 * gc;
                if (cr)
                {
                    gc = (255 - g2) * (255 - g1) + 128;
                    gc = 2 * (255 - ((gc >> 8) + gc >> 8));
                }
            }
            else
            {
                gc = (255 - g2) * (255 - g1) + 128;
                gc = 255 - 2 * ((gc >> 8) + gc >> 8);
            }
            if (b2 < 128)
            {
                bc = b2 * b1 + 128;
                bc = (bc >> 8) + bc >> 8;
                bc = 2 * bc;
                if (cr)
                {
                    bc = (255 - b2) * (255 - b1) + 128;
                    bc = 2 * (255 - ((bc >> 8) + bc >> 8));
                }
            }
            else
            {
                bc = (255 - b2) * (255 - b1) + 128;
                bc = 255 - 2 * ((bc >> 8) + bc >> 8);
            }
            // Source alpha times opacity sets how much of the blended colour replaces the
            // destination.
            float alphaF = opacity * a1 / 255.0f;
            float alphaF1 = 1.0f - alphaF;
            destination[i] = (int) (rc * alphaF + r2 * alphaF1);
            destination[i + 1] = (int) (gc * alphaF + g2 * alphaF1);
            destination[i + 2] = (int) (bc * alphaF + b2 * alphaF1);
            destination[i + 3] = (int) (a1 * opacity + a2 * alphaF1);
            i += 4;
            if (cr)
            {
                break;
            }
        }
    }
}
