package unnamed;

import java.awt.Point;
import java.awt.Window;

/**
 * Shared by all tab panels: the tab being dragged and where it would drop, and where the pointer is while
 * tabs are hovered (the tab panel, the windows and the zone).
 */
public class TabDragHandler {

    ItemPanel2 dragged;
    boolean active;
    int dropIndex = -1;
    TabPanel hoveredPanel;
    Window sourceWindow;
    Window targetWindow;
    int hoverZone = HoverZone.OUTSIDE;

    public boolean isActive() {
        return active;
    }

    public TabPanel getHoveredPanel() {
        return hoveredPanel;
    }

    public void setSourceWindow(Window window) {
        sourceWindow = window;
    }

    public void setTargetWindow(Window window) {
        targetWindow = window;
    }

    public void setHoverZone(int zone) {
        hoverZone = zone;
    }

    /**
     * Marks where the pressed tab would drop at this screen point, or shows the drag tip where it would not.
     */
    void dragTo(ItemPanel2 tab, Point screenPoint) {
        if (dragged != tab) {
            return;
        }
        active = true;
        dropIndex = TabPanel.computeDropIndex(tab, new Point(screenPoint), tab.host, true);
        if (dropIndex < 0) {
            TabPanel.showDropTip(tab, new Point(screenPoint), tab.host);
        }
    }

    /**
     * Ends the drag of the tab: moves its page to the marked place, if any.
     */
    void drop(ItemPanel2 tab) {
        boolean moved = active && dragged == tab && dropIndex > -1;
        TabPage page = (TabPage) tab.getItem();
        int index = dropIndex;
        dragged = null;
        active = false;
        dropIndex = -1;
        TabPanel.pageMenu.setVisible(false);
        TabPanel.tipWindow.setVisible(false);
        if (moved) {
            tab.host.movePage(page, page.getIndex(), index);
        }
    }
}
