package com2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.List;

/**
 * Copies of the tree nodes being dragged, in the handler's flavor.
 */
class NodeTransferable implements Transferable {

    final NodeTransferHandler handler;
    final List nodes;

    NodeTransferable(NodeTransferHandler handler, List nodes) {
        this.handler = handler;
        this.nodes = nodes;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return handler.flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return handler.flavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return nodes;
    }
}
