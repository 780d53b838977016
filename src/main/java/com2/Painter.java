package com2;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * Paints a background into a rectangle; the insets keep the content clear of what it paints.
 */
public interface Painter {

    void paint(Graphics2D g, Rectangle r);

    default void paint(Graphics2D g, int x, int y, int width, int height) {
        paint(g, new Rectangle(x, y, width, height));
    }

    Insets getInsets();
}
