/*
 * Resizes the current view's sidebar and preview to the space below the split pane's divider when
 * the watched split-pane property changes, then refreshes the app.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DividerChangeListener implements  PropertyChangeListener {

        final DividerListenerInstaller installer;
        
        DividerChangeListener(DividerListenerInstaller aInstaller) {
            installer = aInstaller;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Acts only when the frame's focusTime is above -1 and more than 200 ms old, so a
            // focusTime of -1 turns the resize off.
            if (System.currentTimeMillis() - installer.frame.focusTime > 200 && installer.frame.focusTime > -1) {
                // Space below the divider: a pane 800 high with the divider at 500 and a divider
                // size of 10 gives 290.
                int preferredHeight = installer.frame.splitPane.getHeight()
                        - installer.frame.splitPane.getDividerLocation()
                        - installer.frame.dividerSize;
                // Both heights are set, and the refresh runs, only while the sidebar is visible.
                if (installer.frame.currentView.getSidebar().isVisible()) {
                    installer.frame.currentView.getSidebar().setHeight(preferredHeight);
                    installer.frame.currentView.getPreview().setHeight(preferredHeight);
                    App.getInstance().refresh();
                }
            }
        }
    }
