package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Records the tab panel the pointer is over.
 */
class TabPanelMouseListener extends MouseAdapter {

    final TabPanel panel;

    TabPanelMouseListener(TabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        TabPanel.getHoverTracker().hoveredPanel = panel;
    }
}
