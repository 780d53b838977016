package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Filters the popup's list again whenever the search text changes, and shows the popup at its new size.
 */
class SearchDocumentListener implements DocumentListener {

    final AutoCompleteDialog window;

    SearchDocumentListener(AutoCompleteDialog window) {
        this.window = window;
    }

    void changed() {
        window.updateResults();
        window.refreshLater();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }
}
