/*
 * On a menu action, submits a RestartTask to App.tasks, so the restart work runs through the app's
 * task queue instead of inside the handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestartActionListener implements ActionListener {

        final AppMenu owner;
        
        RestartActionListener(AppMenu appMenu) {
            owner = appMenu;
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            App.tasks.submit(new RestartTask(this));
        }
    }
