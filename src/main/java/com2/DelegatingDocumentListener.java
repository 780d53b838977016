package com2;

import javax.swing.event.DocumentEvent;

/**
 * A class that listens to a document, but delegates the processing to another listener
 */
class DelegatingDocumentListener extends DocumentTextListener {

    final DocumentChangeHandler delegate;

    DelegatingDocumentListener(DocumentChangeHandler handler) {
        delegate = handler;
    }

    @Override
    public void handleChange(DocumentEvent e) {
        // The handler gets every insert, remove and attribute change event as it is.
        delegate.onDocumentChange(e);
    }
}
