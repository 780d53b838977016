package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

/**
 * Keeps the rollover and pressed state of a painted scroll bar, which choose its track painter.
 */
class ScrollBarMouseListener extends MouseAdapter implements PropertyListener {

    final PaintedScrollBarUI<?> ui;

    ScrollBarMouseListener(PaintedScrollBarUI<?> ui) {
        this.ui = ui;
    }

    public void mouseEntered(MouseEvent e) {
        ui.rollover = true;
        e.getComponent().repaint();
    }

    public void mouseExited(MouseEvent e) {
        ui.rollover = false;
        e.getComponent().repaint();
    }

    public void mousePressed(MouseEvent e) {
        ui.pressed = true;
        e.getComponent().repaint();
    }

    public void mouseReleased(MouseEvent e) {
        ui.pressed = false;
        e.getComponent().repaint();
    }

    /**
     * A disabled bar is neither rolled over nor pressed.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if ("enabled".equals(e.getPropertyName()) && Boolean.FALSE.equals(e.getNewValue())) {
            ui.rollover = false;
            ui.pressed = false;
        }
    }
}
