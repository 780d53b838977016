package com2;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Lets a component hand on one fixed thing (a file, say) by drag and by copy, instead of its own text.
 */
public class DropSupport extends TransferHandler {

    private final Transferable transferable;

    public DropSupport(Transferable transferable) {
        this.transferable = transferable;
    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        return transferable;
    }
}
