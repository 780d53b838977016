package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel that is resized by dragging the 12x12 handles at its corners and edge middles. It is meant to sit
 * centred in its parent, so a drag changes its width or height by twice the pointer's move.
 */
public class ResizablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /** The handle under the pointer: 1 top, 2 top right, clockwise to 8 top left; -1 none. */
    private int edge = -1;
    private boolean resizing;
    private int startX = -1;
    private int startY = -1;
    private int width;
    private int height;
    /** The width a drag asks for: the width grown by the drag's change. */
    private int widthDelta;
    private int heightDelta;

    public ResizablePanel(Component content, int width, int height) {
        super(new BorderLayout());
        this.width = width;
        this.height = height;
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(content);
        ResizeCursorHandler handler = new ResizeCursorHandler(this);
        addMouseListener(handler);
        addMouseMotionListener(handler);
    }

    static int getEdge(ResizablePanel panel) {
        return panel.edge;
    }

    static void setEdge(ResizablePanel panel, int edge) {
        panel.edge = edge;
    }

    static boolean isResizing(ResizablePanel panel) {
        return panel.resizing;
    }

    static void setResizing(ResizablePanel panel, boolean resizing) {
        panel.resizing = resizing;
    }

    static int getStartX(ResizablePanel panel) {
        return panel.startX;
    }

    static void setStartX(ResizablePanel panel, int x) {
        panel.startX = x;
    }

    static int getStartY(ResizablePanel panel) {
        return panel.startY;
    }

    static void setStartY(ResizablePanel panel, int y) {
        panel.startY = y;
    }

    static int getWidthDelta(ResizablePanel panel) {
        return panel.widthDelta;
    }

    static void setWidthDelta(ResizablePanel panel, int delta) {
        panel.widthDelta = panel.width + delta;
    }

    static void setWidth(ResizablePanel panel, int width) {
        panel.width = width;
    }

    static int getHeightDelta(ResizablePanel panel) {
        return panel.heightDelta;
    }

    static void setHeightDelta(ResizablePanel panel, int delta) {
        panel.heightDelta = panel.height + delta;
    }

    static void setHeight(ResizablePanel panel, int height) {
        panel.height = height;
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(UIManager.getColor("controlShadow"));
        g.drawRect(5, 5, getWidth() - 11, getHeight() - 11);
        for (int x : new int[] {0, getWidth() / 2 - 6, getWidth() - 12}) {
            for (int y : new int[] {0, getHeight() / 2 - 6, getHeight() - 12}) {
                if (x != getWidth() / 2 - 6 || y != getHeight() / 2 - 6) {
                    g.fillRect(x + 2, y + 2, 8, 8);
                }
            }
        }
    }
}
