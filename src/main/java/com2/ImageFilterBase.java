package com2;

import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

/**
 * Base of the image filters: the destination has the source's size and colour model.
 */
public abstract class ImageFilterBase implements BufferedImageOp {

    private static boolean singleStep;

    /** When set, filters stop after the first pixel (a debugging aid); false unless set. */
    public static boolean isSingleStep() {
        return singleStep;
    }

    public static void setSingleStep(boolean value) {
        singleStep = value;
    }

    /** Starts true: while it is false, the glow filter stops after the first pixel. */
    private static boolean fullScan = true;
    private static boolean marker;

    public static boolean isFullScan() {
        return fullScan;
    }

    public static void setFullScan(boolean value) {
        fullScan = value;
    }

    public static boolean getMarker() {
        return marker;
    }

    public static void setMarker(boolean value) {
        marker = value;
    }

    @Override
    public abstract BufferedImage filter(BufferedImage src, BufferedImage dst);

    @Override
    public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel destCM) {
        if (destCM == null) {
            destCM = src.getColorModel();
        }
        return new BufferedImage(destCM, destCM.createCompatibleWritableRaster(src.getWidth(), src.getHeight()),
                destCM.isAlphaPremultiplied(), null);
    }

    @Override
    public Rectangle2D getBounds2D(BufferedImage src) {
        return src.getRaster().getBounds();
    }

    @Override
    public Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
        if (dstPt == null) {
            dstPt = new Point2D.Double();
        }
        dstPt.setLocation(srcPt);
        return dstPt;
    }

    @Override
    public RenderingHints getRenderingHints() {
        return null;
    }
}
