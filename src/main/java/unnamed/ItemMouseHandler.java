package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Selects a tab's page when it is pressed, starts and ends its drag, and follows the pointer in and out.
 */
class ItemMouseHandler extends MouseAdapter {

    final ItemPanel2 panel;
    final TabPanel tabs;
    final TabItem item;
    final boolean readOnly;

    ItemMouseHandler(ItemPanel2 panel, TabPanel tabs, TabItem item, boolean readOnly) {
        this.panel = panel;
        this.tabs = tabs;
        this.item = item;
        this.readOnly = readOnly;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        tabs.selectPage((TabPage) item);
        // The tabs of a read-only strip keep their places.
        if (!readOnly) {
            TabPanel.getSharedDragListener().dragged = panel;
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        TabPanel.getSharedDragListener().drop(panel);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.scheduleHoverCheck();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.onExit();
    }
}
