package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pressing a tab's icon selects its page.
 */
class IconMouseHandler extends MouseAdapter {

    final ItemPanel2 panel;
    final TabPanel tabs;
    final TabItem item;

    IconMouseHandler(ItemPanel2 panel, TabPanel tabs, TabItem item) {
        this.panel = panel;
        this.tabs = tabs;
        this.item = item;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        tabs.selectPage((TabPage) item);
    }
}
