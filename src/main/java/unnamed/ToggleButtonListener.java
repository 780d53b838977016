package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The suggestion button: shows the suggestions for the word at the caret, or hides them.
 */
class ToggleButtonListener implements ActionListener {

    final SuggestPopup popup;

    ToggleButtonListener(SuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (popup.isVisible()) {
            popup.hidePopup();
        } else {
            popup.updateWordAtCaret();
            popup.showPopup();
        }
    }
}
