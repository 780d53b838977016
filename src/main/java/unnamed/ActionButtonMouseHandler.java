package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Keeps a tab lit while the pointer is on its action button, and checks the hover again when it leaves.
 */
class ActionButtonMouseHandler extends MouseAdapter {

    final ItemPanel2 panel;
    final TabItem item;
    final TabPanel tabs;

    ActionButtonMouseHandler(ItemPanel2 panel, TabItem item, TabPanel tabs) {
        this.panel = panel;
        this.item = item;
        this.tabs = tabs;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.applyActiveStyle();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.scheduleHoverCheck();
    }
}
