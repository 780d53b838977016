/*
 * Routes all three DocumentListener callbacks to one abstract handleChange, and lets subclasses
 * read the whole document text through getDocumentText.
 */
package com2;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * A DocumentListener whose center of attention is the text of the document
 */
public abstract class DocumentTextListener implements DocumentListener {

    public void insertUpdate(DocumentEvent e) {
        handleChange(e);
    }

    public void removeUpdate(DocumentEvent e) {
        handleChange(e);
    }

    public void changedUpdate(DocumentEvent e) {
        handleChange(e);
    }

    public abstract void handleChange(DocumentEvent e);

    /**
     * Reads the full text from offset 0 to the current length, and returns null instead of
     * throwing if the document reports a BadLocationException.
     */
    protected String getDocumentText(DocumentEvent e) {
        String res;
        Document doc = e.getDocument();
        try {
            res = doc.getText(0, doc.getLength());
        } catch (BadLocationException ex) {
            res = null;
        }
        return res;
    }
}
