package unnamed;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Lets the user choose local files and folders to upload; they come back as folder and file entries with local
 * paths.
 */
class ImportChooserDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    final JFileChooser chooser = new JFileChooser(StringUtils2.defaultPath);
    int result = JFileChooser.CANCEL_OPTION;

    ImportChooserDialog(JFrame owner, String title) {
        super(owner, title, true);
        chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        chooser.setMultiSelectionEnabled(true);
        chooser.addActionListener(e -> {
            result = e.getActionCommand().equals(JFileChooser.APPROVE_SELECTION) ? FileChooserResult.APPROVED
                    : JFileChooser.CANCEL_OPTION;
            setVisible(false);
        });
        add(chooser);
        pack();
    }

    int getResult() {
        return result;
    }

    /**
     * The folder the chosen items are in.
     */
    String getSelectedDirectory() {
        return chooser.getCurrentDirectory().getPath();
    }

    ArrayList<Object> getSelection() {
        ArrayList<Object> items = new ArrayList<Object>();
        for (File file : chooser.getSelectedFiles()) {
            FileItem item = file.isDirectory() ? new DirNode() : new FileItem();
            item.setName(file.getName());
            item.setPath(file.getPath());
            items.add(item);
        }
        return items;
    }
}
