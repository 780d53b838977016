/*
 * Action listener that hides the dialog it was built with on each event; the dialog is only
 * hidden, not disposed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener {

        final ConfirmableDialog dialog;
        
        DialogCloseListener(ConfirmableDialog d) {
            dialog = d;
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            dialog.setVisible(false);
        }
    }
