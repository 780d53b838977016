package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class ImageFilterTest {

    @Test
    void alphaFilterSetsAlphaOfVisiblePixelsOnly() {
        BufferedImage src = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        src.setRGB(0, 0, 0xFF123456);
        src.setRGB(1, 0, 0x00FFFFFF);
        BufferedImage dst = new AlphaFilter(0x40).filter(src, null);
        assertEquals(0x40123456, dst.getRGB(0, 0));
        assertEquals(0x00FFFFFF, dst.getRGB(1, 0));
        BufferedImage rgb = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        rgb.setRGB(0, 0, 0x123456);
        assertEquals(0xFF123456, new AlphaFilter().filter(rgb, new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)).getRGB(0, 0) | 0xFF000000);
    }

    @Test
    void ditherCompositeDashesTheOutlineAndKeepsTheRest() {
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(0, 0, 20, 20);
        BufferedImage square = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D s = square.createGraphics();
        s.fillRect(5, 5, 10, 10);
        s.dispose();
        g.setComposite(new DitherComposite(0));
        g.drawImage(square, 0, 0, null);
        g.dispose();
        assertEquals(0xFF0000FF, img.getRGB(10, 10));
        assertEquals(0xFF0000FF, img.getRGB(1, 1));
        // The left edge at x=5: dark where (x+y)%10 > 4, light yellow elsewhere.
        assertEquals(0xFFFFFF7F, img.getRGB(5, 6));
        assertEquals(0xFF000000, img.getRGB(5, 10));
        assertEquals(0xFF000000, img.getRGB(10, 5));
    }

    @Test
    void mirroredIconFlipsInRightToLeftComponents() {
        BufferedImage picture = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        picture.setRGB(0, 0, 0xFFFF0000);
        picture.setRGB(1, 0, 0xFF00FF00);
        MirroredIcon icon = new MirroredIcon(picture);
        JLabel label = new JLabel();
        BufferedImage out = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        icon.paintIcon(label, out.getGraphics(), 0, 0);
        assertEquals(0xFFFF0000, out.getRGB(0, 0));
        label.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        icon.paintIcon(label, out.getGraphics(), 0, 0);
        assertEquals(0xFF00FF00, out.getRGB(0, 0));
    }

    @Test
    void fpsOverlayDrawsTheFrameTimeOnlyWhenProfiling() throws InterruptedException {
        BufferedImage out = new BufferedImage(100, 30, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setClip(0, 0, 100, 30);
        FpsOverlay.drawFps(g);
        assertEquals(0, out.getRGB(99, 1));
        DebugFlags.profilingEnabled = true;
        FpsOverlay.tickProfiler();
        Thread.sleep(5);
        FpsOverlay.tickProfiler();
        FpsOverlay.drawFps(g);
        DebugFlags.profilingEnabled = false;
        assertEquals(0xFF000000, out.getRGB(99, 1));
    }
}
