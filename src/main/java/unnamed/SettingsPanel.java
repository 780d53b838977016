package unnamed;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The options page that chooses a file: one of the working directory's files from the list, or any other file
 * through Browse...; the field shows the name of the file chosen.
 */
class SettingsPanel extends JPanel {

    final JComboBox<File> files;
    final JTextField selectionField = new JTextField(20);
    File selection;

    SettingsPanel(File directory) {
        File[] found = directory.listFiles(File::isFile);
        files = new JComboBox<>(found == null ? new File[0] : found);
        files.setSelectedItem(null);
        files.addItemListener(new SelectionListener(this));
        selectionField.setEditable(false);
        JButton browse = new JButton("Browse...");
        browse.addActionListener(new BrowseListener(this));
        add(new JLabel("File:"));
        add(files);
        add(selectionField);
        add(browse);
    }

    /** Takes the file picked in the list as the selection. */
    void onSelectionChanged() {
        selection = (File) files.getSelectedItem();
        selectionField.setText(selection.getName());
    }
}
