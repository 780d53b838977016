package com.painter;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The look of a label: {@link #install} makes it the label's UI, which paints through
 * {@link #paint(Graphics2D, Rectangle, JLabel)} and keeps the label's text inside {@link #getInsets}.
 */
public class LabelPainter<E extends JLabel> extends BasicLabelUI {

    protected E component;
    private Border border;

    public void install(E c) {
        component = c;
        border = c.getBorder();
        c.setUI(this);
        updateComponent();
    }

    /**
     * Gives the label its own border and the look of the current look and feel again.
     */
    public void uninstall(E c) {
        component = null;
        c.setBorder(border);
        c.updateUI();
    }

    /**
     * The label's insets before it was installed.
     */
    public Insets getInsets(E c) {
        return border == null ? new Insets(0, 0, 0, 0) : border.getBorderInsets(c);
    }

    /**
     * Paints the label's icon and text.
     */
    public void paint(Graphics2D g, Rectangle bounds, E c) {
        super.paint(g, c);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void paint(Graphics g, JComponent c) {
        paint((Graphics2D) g, new Rectangle(0, 0, c.getWidth(), c.getHeight()), (E) c);
    }

    /**
     * Lays the installed label out again inside the current insets and repaints it.
     */
    public void updateComponent() {
        if (component != null) {
            Insets insets = getInsets(component);
            component.setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
            component.revalidate();
            component.repaint();
        }
    }
}
