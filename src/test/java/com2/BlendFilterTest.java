package com2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class BlendFilterTest {

    /** Draws a two-pixel source of (200,100,50) over a destination of (100,150,200) in the mode. */
    static BufferedImage blend(int mode, float opacity) {
        BufferedImage src = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        BufferedImage dst = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 2; x++) {
            src.setRGB(x, 0, new Color(200, 100, 50).getRGB());
            dst.setRGB(x, 0, new Color(100, 150, 200).getRGB());
        }
        Graphics2D g = dst.createGraphics();
        g.setComposite(BlendComposites.getInstance(mode, opacity));
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return dst;
    }

    @Test
    void eachBlendModeCompositesEveryPixel() {
        int[][] expected = {{78, 59, 39}, {222, 191, 211}, {156, 127, 167}, {134, 137, 174}, {0, 50, 150},
            {200, 100, 50}, {210, 250, 250}, {50, 125, 200}};
        for (int mode = 0; mode < expected.length; mode++) {
            BufferedImage image = blend(mode, 1f);
            for (int x = 0; x < 2; x++) {
                Color c = new Color(image.getRGB(x, 0), true);
                assertArrayEquals(expected[mode], new int[] {c.getRed(), c.getGreen(), c.getBlue()}, "mode " + mode);
                assertEquals(255, c.getAlpha());
            }
        }
    }

    @Test
    void opacityWeighsTheBlendAgainstTheDestinationAndAnUnknownModeIsRefused() {
        // Multiply gives 78 for red; at half opacity, half of it and half of the destination's 100.
        assertEquals(89, new Color(blend(0, 0.5f).getRGB(1, 0)).getRed());
        assertThrows(IllegalArgumentException.class, () -> BlendComposites.getInstance(8, 1f));
    }

    /** A 30 by 30 transparent image with a white 10 by 10 square at (5,5). */
    static BufferedImage whiteSquare() {
        BufferedImage src = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = src.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(5, 5, 10, 10);
        g.dispose();
        return src;
    }

    @Test
    void dropShadowFallsBelowAndRightOfTheImageUnderTheOriginal() {
        BufferedImage src = whiteSquare();
        BufferedImage dst = new DropShadowFilter(2, 5, 5, 1f).filter(src, null);
        assertEquals(0xFFFFFFFF, dst.getRGB(10, 10));
        int shadow = dst.getRGB(17, 17);
        assertTrue(shadow >>> 24 > 100, Integer.toHexString(shadow));
        assertEquals(0, shadow & 0xFFFFFF);
        assertEquals(0, dst.getRGB(2, 25) >>> 24);
    }

    @Test
    void paddingMakesRoomForTheBlurOnEachAxisByThatAxisOffset() {
        BufferedImage src = whiteSquare();
        DropShadowFilter filter = new DropShadowFilter(4, 12, 0, 1f);
        filter.setPadded(true);
        // No room is needed across (the shadow falls 12 to the right), 4 down for the blur above the shadow.
        BufferedImage dst = filter.filter(src, null);
        assertEquals(0xFFFFFFFF, dst.getRGB(6, 17));
        assertEquals(0xFFFFFFFF, dst.getRGB(14, 9));
    }

    @Test
    void glowSpreadsBrightPixelsOverTheirDarkSurroundings() {
        BufferedImage src = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = src.createGraphics();
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, 20, 20);
        g.setColor(Color.WHITE);
        g.fillRect(8, 8, 4, 4);
        g.dispose();
        ThresholdFilter glow = new ThresholdFilter();
        glow.setThreshold(0.5f);
        glow.setStrength(1f);
        BufferedImage dst = glow.filter(src, null);
        assertTrue((dst.getRGB(7, 9) & 0xFF) > 40, Integer.toHexString(dst.getRGB(7, 9)));
        assertEquals(0xFFFFFFFF, dst.getRGB(9, 9));
        assertEquals(0xFF000000, dst.getRGB(1, 1));
    }
}
