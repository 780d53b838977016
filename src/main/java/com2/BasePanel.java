package com2;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A panel at least as wide as its spacing and, when it has an icon count, that many pixels high; it lays
 * itself out again when resized.
 */
public class BasePanel extends JPanel implements ResizableView {

    private static final long serialVersionUID = 1L;

    int iconCount;
    int spacing;

    public BasePanel() {
        addComponentListener(new ResizeListener(this));
    }

    public void setIconCount(int iconCount) {
        this.iconCount = iconCount;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.width = Math.max(size.width, spacing);
        if (iconCount > 0) {
            size.height = iconCount;
        }
        return size;
    }

    public void handleResize() {
        validate();
        repaint();
    }
}
