package unnamed;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
 * A modal dialog that chooses a file: setVisible(true) returns once the user approves or cancels.
 */
class FileChooserDialog2 extends JDialog {

    final JFileChooser chooser = new JFileChooser();
    private boolean approved;

    FileChooserDialog2(Window owner) {
        super(owner, "Choose a file", ModalityType.APPLICATION_MODAL);
        chooser.addActionListener(e -> {
            approved = JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand());
            setVisible(false);
        });
        add(chooser);
        pack();
    }

    boolean isApproved() {
        return approved;
    }

    File getSelection() {
        return chooser.getSelectedFile();
    }
}
