/*
 * Clears the table selection on every mouse press and opens the table's popup menu on a
 * right-button press. Clicks, releases, enters and exits do nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class TablePopupListener implements MouseListener {

    final ResizablePanel panel;
    
    TablePopupListener(final ResizablePanel resizablePanel) {
        panel = resizablePanel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        
    }

    @Override
    public void mousePressed(MouseEvent e) {
        
        // Clearing comes before the button check, so any button clears the selection.
        panel.table.getSelectionModel().clearSelection();
        if (e.getButton() == MouseEvent.BUTTON3) {
            // The popup opens relative to the pressed component, one pixel right of and below the
            // pointer.
            panel.table.getPopupMenu().show((Component) e.getSource(),
                    e.getX() + 1, e.getY() + 1);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {}

    @Override
    public void mouseEntered(MouseEvent e) {}

    @Override
    public void mouseExited(MouseEvent e) {}
    
}
