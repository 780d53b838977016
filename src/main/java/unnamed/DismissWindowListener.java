package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissWindowListener implements ActionListener {
    final TreeDialog owner;

    DismissWindowListener(TreeDialog tree) { owner = tree; }

    public void actionPerformed(ActionEvent event) {
        owner.setVisible(false);
    }
}
