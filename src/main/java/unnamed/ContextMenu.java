package unnamed;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The shortcut menu of the recent-files list: "Remove" takes the file under the click off the recent files.
 */
class ContextMenu extends JPopupMenu {

    private static final long serialVersionUID = 1L;

    private final JMenuItem remove = add("Remove");
    private final JList<String> fileView;
    private int row = -1;

    ContextMenu(RecentFilesMenu menu, JList<String> fileView, RecentFileList recentFiles) {
        this.fileView = fileView;
        remove.addActionListener(e -> {
            String path = fileView.getModel().getElementAt(row);
            recentFiles.remove(path);
            RecentFileItem item = menu.findItem(path);
            menu.items.remove(item);
            menu.popup.remove(item);
            menu.refresh();
        });
    }

    @Override
    public void show(Component invoker, int x, int y) {
        row = fileView.locationToIndex(new Point(x, y));
        remove.setEnabled(row >= 0 && fileView.getCellBounds(row, row).contains(x, y));
        super.show(invoker, x, y);
    }
}
