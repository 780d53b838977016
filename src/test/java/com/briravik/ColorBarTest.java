package com.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.PaintContext;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ColorBarTest {

    static BufferedImage paint(javax.swing.JComponent c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    @Test
    void pickerShowsTheBrightnessBarAndTheMarkedDisc() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ColorPicker picker = new ColorPicker(Color.RED);
            ColorSlider bar = ColorPicker.getSlider(picker);
            bar.setSize(bar.getPreferredSize());
            assertEquals(new java.awt.Dimension(22, 260), bar.getSize());
            BufferedImage strip = paint(bar);
            assertEquals(Color.GRAY.getRGB() | 0xff000000, strip.getRGB(0, 100));
            assertEquals(0xffff0000, strip.getRGB(10, 2));
            assertEquals(0xff000000, strip.getRGB(10, 257));
            ColorWheel wheel = ColorPicker.getWheel(picker);
            wheel.setSize(200, 200);
            BufferedImage disc = paint(wheel);
            Point marker = ThumbModel.getMarkerPosition(wheel.model);
            assertEquals(new Point(197, 100), marker);
            assertEquals(Color.BLACK.getRGB(), disc.getRGB(193, 100));
            assertTrue((disc.getRGB(180, 100) & 0xffffff) != 0xffffff);
        });
    }

    @Test
    void paintContextCachesRastersPerRectangle() {
        ColorFieldPaint paint = new ColorFieldPaint(0.5f, 1f, new Rectangle(0, 0, 10, 11));
        PaintContext context = new CachedPaintContext(paint, AffineTransform.getTranslateInstance(0, 0));
        assertSame(context.getRaster(0, 0, 4, 11), context.getRaster(0, 0, 4, 11));
        int[] bottom = context.getRaster(0, 0, 4, 11).getPixel(3, 10, new int[4]);
        assertEquals(0, bottom[0] + bottom[1] + bottom[2]);
        assertEquals(255, bottom[3]);
    }
}
