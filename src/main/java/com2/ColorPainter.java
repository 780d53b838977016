package com2;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * Fills a rectangle with round corners in one colour.
 */
public class ColorPainter implements Painter {

    private final Color color;
    private final Insets insets;

    public ColorPainter(Color color, Insets insets) {
        this.color = color;
        this.insets = insets;
    }

    public void paint(Graphics2D g, Rectangle r) {
        g.setColor(color);
        g.fillRoundRect(r.x, r.y, r.width, r.height, SwingColors.cornerRadius, SwingColors.cornerRadius);
    }

    public Insets getInsets() {
        return insets;
    }
}
