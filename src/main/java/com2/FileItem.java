package com2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.TransferHandler;

/**
 * A file shown by its icon and name, which can be dragged out (to a desktop folder, an editor, ...); files
 * dropped onto it go to the container it is in.
 */
public class FileItem extends JLabel {

    private static final long serialVersionUID = 1L;

    boolean dragEnabled = true;
    int dragAction = TransferHandler.COPY;

    public FileItem(File file) {
        super(file.getName(), FileUtils2.getFileIcon(file), LEADING);
        setTransferHandler(new FileItemTransferHandler(this, true, true, file));
        addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                TransferHandler handler = getTransferHandler();
                handler.exportAsDrag(FileItem.this, e, handler.getSourceActions(FileItem.this));
            }
        });
    }

    /**
     * Dragging an item alone (outside a container) copies it.
     */
    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public int getDragAction() {
        return dragAction;
    }

    /**
     * The item's action: it leaves its container, unless kept (a move drags it out).
     */
    void performAction(ActionEvent e, boolean keep) {
        Container parent = getParent();
        if (!keep && parent != null) {
            parent.remove(this);
            parent.revalidate();
            parent.repaint();
        }
    }
}
