/*
 * On a menu action, submits a ShutdownTask2 to App.tasks instead of shutting down inside the
 * handler; the event is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShutdownActionListener implements ActionListener {

    final AppMenu owner;
    
    ShutdownActionListener(AppMenu appMenu) {
        owner = appMenu;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        App.tasks.submit(new ShutdownTask2(this));        
    }

}
