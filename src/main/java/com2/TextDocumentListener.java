package com2;

import javax.swing.event.DocumentEvent;

/**
 * DocumentListener that is concerned with the text of the document
 */
public abstract class TextDocumentListener extends DocumentTextListener {
    @Override
    public void handleChange(DocumentEvent e) {
        // s is null when the document text could not be read.
        handleText(getDocumentText(e),e);
    }

    public abstract void handleText(String s, DocumentEvent e);
}
