package com2;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * Paints a component, or a part of it, within the bounds given.
 */
public interface ComponentDelegate<E extends JComponent> {

    void paint(Graphics2D g, Rectangle bounds, E c);
}
