package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The button of the popup's bottom toolbar closes the popup.
 */
class BottomButtonListener implements ActionListener {

    final AutoCompleteDialog window;

    BottomButtonListener(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.hideLater();
    }
}
