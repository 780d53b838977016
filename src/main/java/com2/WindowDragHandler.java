package com2;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Moves a window while the left button drags the component it listens to.
 */
public class WindowDragHandler extends MouseAdapter {

    protected boolean dragging;
    /**
     * Where the drag took hold of the window, in the window's coordinates.
     */
    protected Point dragStart;

    @Override
    public void mousePressed(MouseEvent e) {
        Window window = ComponentHelper.windowOf(e.getComponent());
        dragging = ComponentHelper.isPrimaryButton(e) && window != null;
        if (dragging) {
            dragStart = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), window);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (dragging) {
            Point p = e.getLocationOnScreen();
            ComponentHelper.windowOf(e.getComponent()).setLocation(p.x - dragStart.x, p.y - dragStart.y);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        dragging = false;
    }
}
