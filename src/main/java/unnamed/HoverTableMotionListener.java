package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Moves the hover highlight of a {@link HoverTable} with the mouse.
 */
class HoverTableMotionListener extends MouseMotionAdapter {

    final HoverTable table;

    HoverTableMotionListener(HoverTable table) {
        this.table = table;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        table.updateHover();
    }
}
