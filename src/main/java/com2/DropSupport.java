package com2;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Lets a component hand on one fixed thing (a file, say) by drag and by copy, instead of its own text.
 */
public class DropSupport extends TransferHandler {

    // Starts non-null: with null, a button strip's press checks only its first item and its wheel does not wrap.
    private static int[] pulseView = new int[0];

    private final Transferable transferable;

    public DropSupport(Transferable transferable) {
        this.transferable = transferable;
    }

    public static int[] pulseView() {
        return pulseView;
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
