package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * The mouse on the remote file table: a double click opens a folder or a file; the right button opens the menu of
 * what can be done with the selection and the folder shown ({@link MenuActions}, with the transfer items added).
 */
class FileTableMouseListener extends MouseAdapter {

    final FileBrowserPanel browser;

    FileTableMouseListener(FileBrowserPanel browser) {
        this.browser = browser;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int row = browser.table.rowAtPoint(e.getPoint());
        if (e.getClickCount() == 2 && row >= 0) {
            Object item = browser.table.getItemAt(row);
            if (item instanceof DirNode) {
                browser.refreshPath(((DirNode) item).getPath(), false, true);
            } else {
                browser.openSelected(false);
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        showMenu(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showMenu(e);
    }

    void showMenu(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        int row = browser.table.rowAtPoint(e.getPoint());
        if (row >= 0 && !browser.table.isRowSelected(row)) {
            browser.table.setRowSelectionInterval(row, row);
        }
        JPopupMenu menu = new MenuActions(browser.table, browser.tree, browser.tree.getSelectedFolder(), browser).menu;
        menu.add("Download").addActionListener(a -> browser.processSelection());
        menu.add("New folder...").addActionListener(a -> newFolder());
        menu.add("Rename...").addActionListener(a -> rename());
        menu.add("Copy here...").addActionListener(a -> browser.confirmAndRemove(browser, false));
        menu.add("Move here...").addActionListener(a -> browser.confirmAndRemove(browser, true));
        menu.add("Delete").addActionListener(a -> browser.confirmDelete(browser));
        menu.add("Properties").addActionListener(a -> browser.showSelectedProperties());
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    void newFolder() {
        String name = JOptionPane.showInputDialog(browser, "Folder name");
        if (name != null) {
            App.executor.execute(() -> {
                try {
                    browser.getPrimarySource().createDirectory(browser.path + StringUtils2.separatorFor(browser.path) + name);
                    browser.refreshPath(browser.path, false, true);
                } catch (Exception ex) {
                    InvokeAndShowErrorTask.show(browser, ex);
                }
            });
        }
    }

    void rename() {
        int row = browser.table.getSelectedRow();
        if (row < 0) {
            return;
        }
        FileItem item = (FileItem) browser.table.getItemAt(row);
        String name = JOptionPane.showInputDialog(browser, "New name", item.getName());
        if (name != null) {
            App.executor.execute(() -> {
                try {
                    String folder = StringUtils2.parentOf(item.getPath());
                    browser.getPrimarySource().renameFile(item.getPath(), folder + StringUtils2.separatorFor(folder) + name);
                    browser.refreshPath(browser.path, false, true);
                } catch (Exception ex) {
                    InvokeAndShowErrorTask.show(browser, ex);
                }
            });
        }
    }
}
