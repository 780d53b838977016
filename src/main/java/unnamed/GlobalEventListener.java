package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Watches every mouse press of the program: a press outside the popup and its text field closes the popup.
 */
class GlobalEventListener implements AWTEventListener {

    final AutoCompleteDialog window;

    GlobalEventListener(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        if (event.getID() != MouseEvent.MOUSE_PRESSED || !window.isVisible()) {
            return;
        }
        Component source = (Component) event.getSource();
        if (SwingUtilities.getWindowAncestor(source) != window && source != window
                && !SwingUtilities.isDescendingFrom(source, window.parentField)) {
            window.hideLater();
        }
    }
}
