/*
 * Opens the main window's context menu under a toolbar button when the left button is released and
 * the binding is inactive, and hides the menu when the binding is active. Presses, clicks, enters
 * and exits do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class MenuButtonMouseListener implements MouseListener {

        final MainWindow frame;
        final ItemBinding enabledCheck;
        final ToolbarButton anchor;
        
        MenuButtonMouseListener(MainWindow mainWindow, final ItemBinding binding, ToolbarButton button) {
            frame = mainWindow;
            enabledCheck = binding;
            anchor = button;
        }

        @Override
        public void mouseClicked(MouseEvent e) {}

        @Override
        public void mousePressed(MouseEvent e) {}

        @Override
        public void mouseReleased(MouseEvent e) {
            // flushEvents runs on every release, before the button is checked.
            String[] strings = Resources.getStrings(); App.getInstance().flushEvents();
            if (e.getButton() == MouseEvent.BUTTON1) {
                // Only an inactive binding opens the menu. With an active binding, a left release
                // just hides the context menu.
                if (!enabledCheck.isActive()) {
                    if (e.getButton() != MouseEvent.BUTTON1) {
                        return;
                    }
                    // The menu is rebuilt before it is measured, so its preferred width matches
                    // the current entries.
                    frame.buildPopupMenu();
                    // The x offset puts the popup's right edge 2 pixels inside the button's right
                    // edge, for example a 120-wide menu on a 30-wide button gives x = -92. y
                    // places the popup 3 pixels below the button.
                    frame.contextMenu.show(
                            anchor,
                            0 - frame.contextMenu.getPreferredSize().width + anchor.getWidth() - 2,
                            anchor.getHeight() + 3);
                    if (strings == null) {
                        return;
                    }
                }
                frame.contextMenu.setVisible(false);
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {}

        @Override
        public void mouseExited(MouseEvent e) {}
    }
