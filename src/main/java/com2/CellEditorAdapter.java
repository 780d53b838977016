package com2;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * An empty implementation of CellEditorListener Provided for convenience
 */
public abstract class CellEditorAdapter implements CellEditorListener {

    /**
     * This method does nothing. Override to perform any actions on the event that the editing of this cell is stopped
     *
     * @param e
     */
    
    @Override
    public void editingStopped(ChangeEvent e) {
    }

    /**
     * This method does nothing. Override to perform any actions on the event that the editing of this cell is canceled
     *
     * @param e
     */
    @Override
    public void editingCanceled(ChangeEvent e) {
    }
}
