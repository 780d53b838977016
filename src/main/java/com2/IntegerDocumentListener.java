package com2;

import javax.swing.event.DocumentEvent;

/**
 * DocumentListener that is concerned with the current Integer of the document
 */
public abstract class IntegerDocumentListener extends DocumentTextListener {

    @Override
    public void handleChange(DocumentEvent e) {
        // Empty text, non-numeric text, values beyond the int range and null text all pass null to
        // handleInteger.
        try {
            handleInteger(Integer.parseInt(getDocumentText(e)),e);
        } catch (Throwable t) {
            handleInteger(null,e);
        }
    }

    public abstract void handleInteger(Integer i, DocumentEvent e);
}
