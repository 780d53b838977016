package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Keeps a tab's hover look while the pointer moves over one of its buttons or its icon.
 */
class ActionButtonMotionHandler extends MouseMotionAdapter {

    final ItemPanel2 panel;

    ActionButtonMotionHandler(ItemPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        ItemPanel2.updateHoverOf(panel);
    }
}
