package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Starts dragging a view's image when the view is pressed, if dragging it is enabled.
 */
class DragStartListener extends MouseAdapter {

    final ImageTransferHandler3 handler;
    final JComponent view;

    DragStartListener(ImageTransferHandler3 handler, JComponent view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (handler.getDragImageEnabled()) {
            handler.exportAsDrag(view, e, TransferHandler.COPY);
        }
    }
}
