/*
 * Paints a framed strip: a gray one-pixel outline, a white one-pixel outline inside it, then fills
 * the remaining interior with the paint ColorModel2 derives from the held model.
 */
package com.briravik;

import com2.ComponentHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

class ColorBar extends JComponent {
    final ColorModel2 model;

    public ColorBar(ColorModel2 model) {
        this.model = model;
        ComponentHelper.configure(this);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(Color.GRAY);
        // Subtracting one keeps the right and bottom edges inside the bounds; with width 22, the
        // outline spans x 0 to 21.
        g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        g2.setPaint(Color.WHITE);
        g2.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        g2.setPaint(ColorModel2.getPaint(model));
        g2.fillRect(2, 2, getWidth() - 4, getHeight() - 4);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(22, 260);
    }
}
