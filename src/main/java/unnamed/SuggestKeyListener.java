package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import com2.Application;

/**
 * Keys in the command line: Tab shows the suggestions for the word at the caret when a session
 * is open; while they show, what is typed looks them up again.
 */
class SuggestKeyListener extends KeyAdapter {

    final SuggestPopup popup;
    final Application context;

    SuggestKeyListener(SuggestPopup popup, Application context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_TAB && context.getActiveSession() != null) {
            e.consume();
            popup.updateWordAtCaret();
            popup.showPopup();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (popup.isVisible() && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            popup.updateWordAtCaret();
        }
    }
}
