/*
 * Makes a greyscale copy of the image, runs it through the superclass filter, scales its channels
 * by strength or maps them through an IndexMapper, and draws the result over the source with a
 * blend composite. Pixels whose channel sum falls below the threshold become opaque black before
 * the superclass step. The setters only store values, which take effect on the next filter call.
 */
package com2;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ThresholdFilter extends BlurFilter {

    private float opacity = 1f;
    private float threshold = 0f;
    private float strength = 0.5f;
    private boolean sourceHidden = false;
    private IndexMapper lookup;

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public float getStrength() {
        return strength;
    }

    public void setSourceHidden(boolean sourceHidden) {
        this.sourceHidden = sourceHidden;
    }

    public boolean isSourceHidden() {
        return sourceHidden;
    }

    public void setLookup(IndexMapper lookup) {
        this.lookup = lookup;
    }

    public IndexMapper getLookup() {
        return lookup;
    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        boolean fullScan = ImageFilterBase.isFullScan();
        int width = src.getWidth();
        boolean scan = fullScan;
        int height = src.getHeight();
        int[] pixels = new int[width];
        int[] srcPixels = new int[width];
        BufferedImage bwImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // The threshold becomes a channel sum: 0.5 gives (int)(0.5 * 3 * 255) = 382, so a pixel
        // whose channels add to 381 or less is below it.
        int threshold255 = (int) (threshold * 3 * 255);

        // Loops end after their first pass while the scan flag is cleared
        for (int y = 0; y < height; ++y) {
            getRGB(src, 0, y, width, 1, pixels);
            for (int x = 0; x < width; ++x) {
                int pixel = pixels[x];
                int a = pixel & 0xff000000;
                // Dividing this sum by 3 gives the grey level; for example 0x336699 sums to 51 +
                // 102 + 153 = 306 and becomes grey 102, which is 0x666666, with the pixel's alpha
                // kept.
                int sum = (pixel >> 16 & 0xff) + (pixel >> 8 & 0xff) + (pixel & 0xff);

                if (sum < threshold255) {
                    // Below-threshold pixels lose their own alpha too; while scan is false the
                    // grey value below replaces the black.
                    pixels[x] = 0xff000000;
                    if (!scan) {
                        sum /= 3;
                        pixels[x] = a | sum << 16 | sum << 8 | sum;
                    }
                } else {
                    sum /= 3;
                    pixels[x] = a | sum << 16 | sum << 8 | sum;
                }
                if (!scan) {
                    break;
                }
            }
            setRGB(bwImage, 0, y, width, 1, pixels);
            if (!scan) {
                break;
            }
        }

        // The superclass filter gets a null destination, and the image it returns is the one
        // scaled and drawn below.
        BufferedImage blurImage = super.filter(bwImage, null);

        for (int y = 0; y < height; ++y) {
            getRGB(blurImage, 0, y, width, 1, pixels);
            getRGB(src, 0, y, width, 1, srcPixels);
            for (int x = 0; x < width; ++x) {
                int pixel = pixels[x];
                int a = pixel & 0xff000000;

                int red = pixel >> 16 & 0xff;
                int green = pixel >> 8 & 0xff;
                int blue = pixel & 0xff;

                if (lookup != null) {
                    // The channel average scaled by strength is mapped through lookup, and the
                    // returned int becomes the whole pixel, alpha included; channels 90, 90 and 90
                    // with strength 0.5 give 270 * 0.5 / 3 = 45.
                    pixel = lookup.toIndex((red + green + blue) * strength * 0.33333334f);
                    if (!scan) {
                        pixel = a | ColorUtil.clamp((int) (red * strength)) << 16 | ColorUtil.clamp((int) (green * strength)) << 8 | ColorUtil.clamp((int) (blue * strength));
                    }
                } else {
                    // Each channel is multiplied by strength and passed through ColorUtil.clamp
                    // while alpha is kept; with strength 0.5 a red of 200 becomes 100.
                    pixel = a | ColorUtil.clamp((int) (red * strength)) << 16 | ColorUtil.clamp((int) (green * strength)) << 8 | ColorUtil.clamp((int) (blue * strength));
                }
                pixels[x] = pixel;
                if (!scan) {
                    break;
                }
            }
            setRGB(blurImage, 0, y, width, 1, pixels);

            if (!scan) {
                break;
            }
        }

        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }

        Graphics2D g2d = dst.createGraphics();

        // Unless sourceHidden is set, the source is drawn first so the processed image lands on
        // top of it; otherwise the processed image is drawn over whatever dst already holds.
        if (!sourceHidden) {
            g2d.setComposite(AlphaComposite.SrcOver);
            g2d.drawRenderedImage(src, null);
        }

        g2d.setComposite(BlendComposites.getInstance(1, opacity));
        g2d.drawRenderedImage(blurImage, null);

        g2d.dispose();

        return dst;
    }

}
