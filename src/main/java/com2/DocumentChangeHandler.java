package com2;

import javax.swing.event.DocumentEvent;

/**
 * A listener for a DocumentEvent
 */
public interface DocumentChangeHandler {

    /**
     * Handles an update to a Document
     * @param e the DocumentEvent that reflects the updated document
     */
    void onDocumentChange(final DocumentEvent e);
}
