package com2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * The image a view drags out.
 */
class ImageTransferable implements Transferable {

    final ImageTransferHandler3 handler;

    ImageTransferable(ImageTransferHandler3 handler) {
        this.handler = handler;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return ImageTransferHandler3.getFlavors();
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.imageFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return ImageTransferHandler3.dragImageOf(handler);
    }
}
