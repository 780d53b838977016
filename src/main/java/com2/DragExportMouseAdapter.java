/*
 * Starts a move drag of the tabbed pane when the mouse is dragged after a qualifying press while
 * the active tab is draggable.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.TransferHandler;

class DragExportMouseAdapter extends MouseAdapter {

    final TabbedPane target;
    final TabGroup owner;
    protected boolean pressed = false;

    DragExportMouseAdapter(TabGroup owner, TabbedPane target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        boolean drag = owner.getActiveTab().isDraggable();
        // Decided at press time; the flag lasts only until the first drag or the release.
        pressed = drag && ComponentHelper.isDragTrigger(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (pressed) {
            // Cleared before exporting so that one press starts at most one drag.
            pressed = false;
            target.getTransferHandler().exportAsDrag(target, e, TransferHandler.MOVE);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        pressed = false;
    }
}
