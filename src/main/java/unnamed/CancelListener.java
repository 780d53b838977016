package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the dialog and changes nothing.
 */
class CancelListener implements ActionListener {

    final PermissionsDialog dialog;

    CancelListener(PermissionsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
