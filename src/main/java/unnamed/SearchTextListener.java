package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Notes when the search text last changed, and takes the search field's accessory away once it is empty.
 */
class SearchTextListener implements DocumentListener {

    final AutoCompleteDialog window;

    SearchTextListener(AutoCompleteDialog window) {
        this.window = window;
    }

    void changed() {
        window.setLastChangeTime(System.currentTimeMillis());
        window.resetIfEmpty();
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
