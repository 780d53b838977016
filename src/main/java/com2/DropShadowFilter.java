/*
 * Draws a soft shadow behind an image. It keeps only the source alpha scaled by opacity, blurs
 * that with BlurFilter, paints it shifted by shadowX and shadowY into the destination, and can
 * then paint the source over it. In padded mode expandBounds enlarges the bounds for the shadow,
 * and the drawing is shifted into that margin. After each call it flips the shared ImageFilterBase
 * marker when ChartSegment.getPending() is non-null, and that marker decides how a padded
 * destination is created.
 */
package com2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BandCombineOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

import m.ChartSegment;

public class DropShadowFilter extends ImageFilterBase {
    private int blurRadius = 5;
    private int shadowX = 5;
    private int shadowY = 5;
    private float opacity = 0.5F;
    private boolean padded = false;
    private boolean drawOriginal = true;
    private int shadowColor;

    public DropShadowFilter() {
        this.shadowColor = Color.BLACK.getRGB();
    }

    public DropShadowFilter(int blurRadius, int shadowX, int shadowY, float opacity) {
        this.shadowColor = Color.BLACK.getRGB();
        this.blurRadius = blurRadius;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.opacity = opacity;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public int getShadowX() {
        return this.shadowX;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }

    public int getShadowY() {
        return this.shadowY;
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public int getBlurRadius() {
        return this.blurRadius;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public void setPadded(boolean padded) {
        this.padded = padded;
    }

    public boolean isPadded() {
        return this.padded;
    }

    public void setDrawOriginal(boolean drawOriginal) {
        this.drawOriginal = drawOriginal;
    }

    public boolean isDrawOriginal() {
        return this.drawOriginal;
    }

    protected void expandBounds(Rectangle bounds) {
        if (this.padded) {
            // The bounds grow by the offset plus the blur on both sides, e.g. shadowX 5 and
            // blurRadius 5 add 15 pixels of width.
            bounds.width += Math.abs(this.shadowX) + 2 * this.blurRadius;
            bounds.height += Math.abs(this.shadowY) + 2 * this.blurRadius;
        }

    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        boolean marker = ImageFilterBase.getMarker();
        int height = src.getHeight();
        if (dst == null) {
            if (this.padded) {
                ColorModel colorModel = src.getColorModel();
                dst = new BufferedImage(colorModel, colorModel.createCompatibleWritableRaster(src.getWidth(), src.getHeight()), colorModel.isAlphaPremultiplied(), null);
                // When the marker is false, the directly built image is dropped and
                // createCompatibleDestImage is used instead.
                if (!marker) {
                    dst = this.createCompatibleDestImage(src, null);
                }
            } else {
                dst = this.createCompatibleDestImage(src, null);
            }
        }

        // Each output band is a sum of source bands weighted by one row. The zero rows clear red,
        // green and blue, and the last row keeps alpha times opacity, so alpha 200 with opacity
        // 0.5 becomes 100.
        float[][] matrix = new float[][]{{0.0F, 0.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F, this.opacity}};
        BandCombineOp combineOp = new BandCombineOp(matrix, null);
        BufferedImage shadowImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        combineOp.filter(src.getRaster(), shadowImage.getRaster());
        BlurFilter blurFilter = new BlurFilter(this.blurRadius);
        BufferedImage blurred = blurFilter.filter(shadowImage, null);
        Graphics2D graphics = dst.createGraphics();
        // Opacity is applied a second time here, so a source pixel of alpha 200 is drawn at about
        // 50, further spread out by the blur.
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.opacity));
        if (this.padded) {
            // Moves the origin into the margin, e.g. blurRadius 5 with shadowX -3 shifts right by
            // 8, while shadowX 5 shifts by 0.
            graphics.translate(Math.max(0, this.blurRadius - this.shadowX), Math.max(0, this.blurRadius - this.shadowY));
        }

        graphics.drawRenderedImage(blurred, AffineTransform.getTranslateInstance(this.shadowX, this.shadowY));
        if (this.drawOriginal) {
            // Restores full opacity so that the source is not faded like the shadow.
            graphics.setComposite(AlphaComposite.SrcOver);
            graphics.drawRenderedImage(src, null);
        }

        graphics.dispose();
        BufferedImage result = dst;
        if (ChartSegment.getPending() != null) {
            ImageFilterBase.setMarker(!marker);
        }

        return result;
    }
}
