package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissWindowListener implements ActionListener {
    final OptionsDialog owner;

    DismissWindowListener(OptionsDialog tree) { owner = tree; }

    public void actionPerformed(ActionEvent event) {
        owner.setVisible(false);
    }
}
