package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import javax.swing.UIManager;

/**
 * The files of one folder in five read-only columns (icon, name, size, type, modified), folders first, after a
 * first row that stands for the parent folder.
 */
class TreeTableModel extends ReadOnlyTableModel {

    private static final long serialVersionUID = 1L;

    final File[] files;

    TreeTableModel(TableOwner owner, File folder) {
        super(owner, new Object[0][], new Object[] {"", "Name", "Size", "Type", "Modified"});
        File[] listed = folder.listFiles();
        files = listed == null ? new File[0] : listed;
        Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName,
                String.CASE_INSENSITIVE_ORDER));
        addRow(new Object[] {UIManager.getIcon("FileView.directoryIcon"), "..", "", "", ""});
        for (File file : files) {
            String name = file.getName();
            addRow(new Object[] {UIManager.getIcon(file.isDirectory() ? "FileView.directoryIcon" : "FileView.fileIcon"),
                    name, file.isDirectory() ? "" : file.length(),
                    file.isDirectory() ? "Folder" : name.substring(name.lastIndexOf('.') + 1),
                    new Date(file.lastModified())});
        }
    }

    /**
     * The item of a row after the first.
     */
    TreeItem itemAt(int row) {
        return new TreeItem(files[row - 1]);
    }
}
