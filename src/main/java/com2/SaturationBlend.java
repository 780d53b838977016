/*
 * Saturation blend over interleaved RGBA ints. Each pixel keeps the destination's hue and
 * brightness but takes the source's saturation, with the conversion done through HSB using
 * java.awt.Color. The result is then mixed into the destination by source alpha and opacity.
 */
package com2;

import java.awt.Color;
import java.awt.image.ColorModel;

class SaturationBlend extends BlendMode
{
    /**
     * Scratch HSB buffers are reused for every pixel, so none are allocated per pixel; they hold
     * state during a blend, so an instance serves one blend at a time.
     */
    private float[] sourceHsb = new float[3];
    private float[] destHsb = new float[3];

    public SaturationBlend(float opacity, ColorModel srcColorModel, ColorModel dstColorModel)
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
            Color.RGBtoHSB(r1, g1, b1, this.sourceHsb);
            Color.RGBtoHSB(r2, g2, b2, this.destHsb);
            this.destHsb[1] = this.sourceHsb[1]; // take Saturation
            // HSBtoRGB packs the colour as 0xAARRGGBB with alpha 255; the masks below extract the
            // three colour bytes and drop that alpha.
            int rgb = Color.HSBtoRGB(destHsb[0], destHsb[1], destHsb[2]);
            r1 = (rgb & 0xFF0000) >> 16;
            g1 = (rgb & 0xFF00) >> 8;
            b1 = rgb & 0xFF;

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
