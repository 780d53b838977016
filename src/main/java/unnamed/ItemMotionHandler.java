package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Drags a pressed tab and keeps its hover look up to date.
 */
class ItemMotionHandler extends MouseMotionAdapter {

    final ItemPanel2 panel;
    final TabPanel tabs;

    ItemMotionHandler(ItemPanel2 panel, TabPanel tabs) {
        this.panel = panel;
        this.tabs = tabs;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        TabPanel.getSharedDragListener().dragTo(panel, e.getLocationOnScreen());
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        ItemPanel2.updateHoverOf(panel);
    }
}
