package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Lights the tab panel's button while the pointer is on it.
 */
class HeaderButtonMouseListener extends MouseAdapter {

    final TabPanel panel;
    final ToolbarButton button;

    HeaderButtonMouseListener(TabPanel panel, ToolbarButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        button.setForeground(Theme.selectionBackground);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        button.setForeground(panel.getForeground());
    }
}
