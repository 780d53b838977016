package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Ties a button to what it opens. The suggestion button's binding runs a reload of the suggestions, only while
 * the button is enabled. A popup's binding tells whether the popup is open for the button or label that toggles
 * it: a press on that button closes an open popup before the button hears of it, so the binding remembers where
 * the press that closed the popup was, and the release of that press still finds the popup active (and closes it
 * rather than opening it again).
 */
class ItemBinding implements PopupMenuListener {

    final JButton button;
    final ItemListener2 listener;
    final JPopupMenu popup;
    private Component closedFrom;

    ItemBinding(JButton button, ItemListener2 listener) {
        this.button = button;
        this.listener = listener;
        this.popup = null;
    }

    ItemBinding(JPopupMenu popup) {
        this.button = null;
        this.listener = null;
        this.popup = popup;
        popup.addPopupMenuListener(this);
    }

    void fire() {
        if (button.isEnabled()) {
            listener.reload();
        }
    }

    boolean isActive() {
        boolean closedByThisClick = closedFrom != null
                && closedFrom == componentOf(EventQueue.getCurrentEvent(), MouseEvent.MOUSE_RELEASED);
        closedFrom = null;
        return popup.isVisible() || closedByThisClick;
    }

    private static Component componentOf(AWTEvent event, int id) {
        if (!(event instanceof MouseEvent) || event.getID() != id) {
            return null;
        }
        MouseEvent mouse = (MouseEvent) event;
        return SwingUtilities.getDeepestComponentAt(mouse.getComponent(), mouse.getX(), mouse.getY());
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        closedFrom = componentOf(EventQueue.getCurrentEvent(), MouseEvent.MOUSE_PRESSED);
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
