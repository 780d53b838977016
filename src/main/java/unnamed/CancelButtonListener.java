package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The cancel button inside the popup's text field empties the field and closes the popup.
 */
class CancelButtonListener implements ActionListener {

    final AutoCompleteDialog window;

    CancelButtonListener(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.parentField.setText("");
        window.hidePopup();
    }
}
