package unnamed;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits an entry of the launcher's list (its name, path and label); OK keeps the change, adding the entry to the
 * list if it is not in it yet (existing false), and saves the list.
 */
class EntryDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    final JTextField name = new JTextField(30);
    final JTextField path = new JTextField(30);
    final JTextField label = new JTextField(30);
    final JButton ok = new JButton("OK");

    EntryDialog(Launcher launcher, JFrame frame, ListEntry entry, boolean existing) {
        super(frame, existing ? "Edit entry" : "New entry");
        name.setText(entry.getName());
        path.setText(entry.getPath());
        label.setText(entry.getLabel());
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(new JLabel("Name"));
        fields.add(name);
        fields.add(new JLabel("Path"));
        fields.add(path);
        fields.add(new JLabel("Label"));
        fields.add(label);
        ok.addActionListener(e -> {
            entry.setName(name.getText());
            entry.setPath(path.getText());
            entry.setLabel(label.getText());
            if (!existing) {
                launcher.entries.addEntry(entry);
            }
            launcher.save();
            dispose();
        });
        fields.add(ok);
        add(fields);
        pack();
        setLocationRelativeTo(frame);
        setVisible(true);
    }
}
