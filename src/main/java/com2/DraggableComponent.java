package com2;

import java.awt.BorderLayout;
import java.awt.Component;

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
        add(component);
        DragReorderHandler handler = new DragReorderHandler(this, container);
        addMouseListener(handler);
        addMouseMotionListener(handler);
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
