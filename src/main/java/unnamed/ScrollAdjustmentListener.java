package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Repaints the popup's scrolled content while it scrolls, so its transparent rows show the right background.
 */
class ScrollAdjustmentListener implements AdjustmentListener {

    final AutoCompleteDialog window;
    final Preferences content;

    ScrollAdjustmentListener(AutoCompleteDialog window, Preferences content) {
        this.window = window;
        this.content = content;
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent e) {
        content.repaint();
        window.repaint();
    }
}
