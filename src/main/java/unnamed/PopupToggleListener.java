/*
 * Handles the menu button action. It hides the shared static dropdown if it is showing, and opens
 * the menu popup once more than 250 ms have passed since the dropdown last opened.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupToggleListener implements ActionListener {

        final MainWindow frame;
        
        PopupToggleListener(MainWindow mainWindow) {
            frame = mainWindow;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String[] strings = Resources.getStrings(); App.getInstance().flushEvents();
            if (MainWindow.dropdown.isVisible()) {
                MainWindow.dropdown.setVisible(false);
                if (strings == null) return;
            }
            // With the dropdown opened at time t, an action at t+100 ms does not open the popup,
            // but one at t+300 ms does.
            if (System.currentTimeMillis() - MainWindow.dropdown.getOpenedAt() > 250L) {
                frame.showMenuPopup();
            }
        }
    }
