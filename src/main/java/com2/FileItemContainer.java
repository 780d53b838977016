package com2;

import java.awt.FlowLayout;
import java.io.File;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.TransferHandler;

/**
 * A panel of file items: files dropped onto it (or onto an item in it) are added as items, and items can be
 * dragged out, copied or (with a MOVE drag action) moved.
 */
public class FileItemContainer extends JPanel {

    private static final long serialVersionUID = 1L;

    boolean dropEnabled = true;
    boolean dragEnabled = true;
    int dragAction = TransferHandler.COPY;

    public FileItemContainer() {
        super(new FlowLayout(FlowLayout.LEFT));
        setTransferHandler(new ContainerTransferHandler(this));
    }

    public void addFiles(List<File> files) {
        for (File file : files) {
            add(new FileItem(file));
        }
        revalidate();
        repaint();
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public int getDragAction() {
        return dragAction;
    }
}
