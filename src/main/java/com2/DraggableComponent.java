package com2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;

/**
 * A row of a {@link ZOrderContainer}: it holds one component and drags it up or down the list.
 */
public class DraggableComponent extends JPanel {

    private static final long serialVersionUID = 1L;

    final ZOrderContainer container;
    private final Component component;
    private boolean dragging;

    DraggableComponent(ZOrderContainer container, Component component) {
        super(new BorderLayout());
        this.container = container;
        this.component = component;
        setFocusable(true);
        enableEvents(AWTEvent.FOCUS_EVENT_MASK);
        add(component);
        DragReorderHandler handler = new DragReorderHandler(this, container);
        addMouseListener(handler);
        addMouseMotionListener(handler);
    }

    /** The row that has the focus is outlined. */
    @Override
    protected void paintBorder(Graphics g) {
        if (isFocusOwner()) {
            g.setColor(getForeground());
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
        repaint();
    }

    Component getComponent() {
        return component;
    }

    static boolean isDragging(DraggableComponent row) {
        return row.dragging;
    }

    static void setDragging(DraggableComponent row, boolean dragging) {
        row.dragging = dragging;
    }
}
