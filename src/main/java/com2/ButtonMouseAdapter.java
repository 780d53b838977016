/*
 * Turns mouse presses and releases into activation of a LayoutFlags button and keeps its hover
 * state in step with the pointer.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ButtonMouseAdapter extends MouseAdapter {
    final LayoutFlags flags;

    ButtonMouseAdapter(LayoutFlags flags) {
        this.flags = flags;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // When armed, the action fires on press; otherwise it waits for a release inside the
        // component's bounds, so moving off before releasing cancels it.
        if (flags.armed) fireAction(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (!flags.armed && ComponentHelper.boundsOf(flags).contains(e.getPoint())) fireAction(e);
    }

    private void fireAction(MouseEvent e) {
        // Only left-button events on an enabled button activate it.
        if (flags.isEnabled() && SwingUtilities.isLeftMouseButton(e))
            flags.activate();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        flags.setHover(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        flags.setHover(false);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        flags.setHover(false);
    }
}
