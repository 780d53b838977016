package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * Closes the popup when it loses the focus, unless it is locked open.
 */
class PopupFocusListener implements WindowFocusListener {

    final AutoCompleteDialog window;

    PopupFocusListener(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public void windowGainedFocus(WindowEvent e) {
        window.focusLost = false;
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
        window.focusLost = true;
        if (!window.isLocked()) {
            window.hideLater();
        }
    }
}
