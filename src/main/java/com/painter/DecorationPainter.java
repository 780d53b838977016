package com.painter;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.border.Border;

/**
 * Paints items of type T with a decoration, a border drawn around each; {@code focused} tells whether the
 * items' list has the focus.
 */
public abstract class DecorationPainter<T> {

    protected boolean focused;
    protected Border decoration;

    public abstract void paint(Graphics2D g, Rectangle bounds, T item);

    public Border getDecoration() {
        return decoration;
    }
}
