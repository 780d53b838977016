package com2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * Paints a component in a style: the margin it adds and the size it asks for.
 */
public interface StylePainter {
    Insets getMargin(JComponent c);

    Dimension getPreferredSize(JComponent c);
}
