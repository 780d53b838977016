package com.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * A label UI of one label that leaves the text's layout, size and painting to its subclass.
 */
public abstract class BaseLabelUI<E extends JLabel> extends BasicLabelUI {

    protected E label;

    @SuppressWarnings("unchecked")
    @Override
    public void installUI(JComponent c) {
        label = (E) c;
        super.installUI(c);
    }

    protected abstract void paintText(E c, Graphics2D g, String text, int x, int y);

    /** Paints the text of a disabled label. */
    protected abstract void paintStringShadow(E c, Graphics2D g, String text, int x, int y);

    protected abstract String layoutLabelText(E c, FontMetrics fm, String text, Icon icon, Rectangle viewR,
            Rectangle iconR, Rectangle textR);

    /** The size of the text and icon, without the insets. */
    public abstract Dimension computeSize(E c);

    public void invalidateLayout() {
        if (label != null) {
            label.revalidate();
        }
    }

    public void refresh() {
        if (label != null) {
            label.repaint();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected String layoutCL(JLabel l, FontMetrics fm, String text, Icon icon, Rectangle viewR, Rectangle iconR,
            Rectangle textR) {
        return layoutLabelText((E) l, fm, text, icon, viewR, iconR, textR);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void paintEnabledText(JLabel l, Graphics g, String s, int x, int y) {
        paintText((E) l, (Graphics2D) g, s, x, y);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void paintDisabledText(JLabel l, Graphics g, String s, int x, int y) {
        paintStringShadow((E) l, (Graphics2D) g, s, x, y);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Dimension getPreferredSize(JComponent c) {
        Dimension size = computeSize((E) c);
        Insets insets = c.getInsets();
        return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
    }
}
