package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissDialogListener implements ActionListener {
    final SettingsDialog dialog;

    DismissDialogListener(SettingsDialog d) { dialog = d; }

    public void actionPerformed(ActionEvent event) {
        dialog.setVisible(false);
    }
}
