package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The action button of a tab closes its page.
 */
class ActionButtonHandler implements ActionListener {

    final ItemPanel2 panel;
    final TabPanel tabs;
    final TabItem item;

    ActionButtonHandler(ItemPanel2 panel, TabPanel tabs, TabItem item) {
        this.panel = panel;
        this.tabs = tabs;
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        tabs.removePageLater((TabPage) item);
    }
}
