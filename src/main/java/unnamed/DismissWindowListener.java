package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissWindowListener implements ActionListener {
    final OptionsDialog owner;

    DismissWindowListener(OptionsDialog dialog) { owner = dialog; }

    public void actionPerformed(ActionEvent event) {
        owner.setVisible(false);
    }
}
