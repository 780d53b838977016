/*
 * Action listener that hides the dialog given at construction, without disposing it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowCloseListener implements ActionListener {
        final ConfirmableDialog window;
        WindowCloseListener(ConfirmableDialog window) {
            this.window = window;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            window.setVisible(false);
        }
    }
