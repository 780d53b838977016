/*
 * Pushes each new document text into the owning SearchPanel's model as its query, then refreshes
 * the panel.
 */
package com2;

import javax.swing.event.DocumentEvent;

class OwnerTextListener extends TextDocumentListener {

    final SearchPanel owner;

    OwnerTextListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void handleText(String text, DocumentEvent e) {
        owner.model.setQuery(text);
        owner.refresh();
    }
}
