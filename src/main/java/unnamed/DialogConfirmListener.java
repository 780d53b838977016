/*
 * Action listener that forwards every action event to confirm on the dialog passed in at
 * construction, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogConfirmListener implements ActionListener {

        final ConfirmableDialog dialog;
        
        DialogConfirmListener(ConfirmableDialog d) {
            dialog = d;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            dialog.confirm();
        }

    }
