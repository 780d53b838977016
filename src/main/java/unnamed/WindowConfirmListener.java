/*
 * Action listener that calls confirm on its dialog for every action event, without reading the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowConfirmListener implements ActionListener {

        final ConfirmableDialog window;
        
        WindowConfirmListener(ConfirmableDialog obj) {
            window = obj;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            window.confirm();
        }

    }
