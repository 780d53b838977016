package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK changes the permissions of the items.
 */
class OkListener implements ActionListener {

    final PermissionsDialog dialog;

    OkListener(PermissionsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.applyChanges();
    }
}
