package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The "apply to the folders' contents" box enables the choice of what it applies to.
 */
class EnableCheckListener implements ActionListener {

    final PermissionsDialog dialog;

    EnableCheckListener(PermissionsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.updateRadioState();
    }
}
