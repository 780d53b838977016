package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JWindow;

/**
 * The main window's recent-files menu, a dropdown window under the tool bar's "Recent files" button. Its label
 * names the file open now; a click on it, or on the arrow beside it, lists the recent files to open again and
 * "Browse..." to choose another. The list below holds the same files; its shortcut menu removes one.
 */
class RecentFilesMenu {

    private static String token;

    final JWindow window;
    final MainWindow pathModel;
    final JLabel pathLabel = new JLabel("No file open");
    final RecentFileList recentFiles = new RecentFileList();
    final JList<String> fileView = new JList<>();
    final JPopupMenu popup = new JPopupMenu();
    final List<RecentFileItem> items = new ArrayList<>();
    private long openedAt;

    RecentFilesMenu(MainWindow frame) {
        pathModel = frame;
        window = new JWindow(frame);
        RecentFileItem browse = new RecentFileItem("Browse...");
        browse.addActionListener(new RecentFileActionListener(this, System.getProperty("user.home"), recentFiles, popup,
                popup, pathLabel, popup.getBackground(), browse));
        popup.addSeparator();
        popup.add(browse);
        ToolbarButton arrow = new ToolbarButton("\u25be");
        arrow.addActionListener(new PopupToggleListener2(this, new ItemBinding(popup)));
        pathLabel.addMouseListener(new PopupMouseListener(this, new ItemBinding(popup)));
        fileView.addMouseListener(new ContextMenuMouseListener(this));
        JPanel top = new JPanel(new BorderLayout());
        top.add(pathLabel);
        top.add(arrow, BorderLayout.EAST);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        panel.add(top, BorderLayout.NORTH);
        panel.add(new JScrollPane(fileView));
        window.add(panel);
        window.setSize(360, 220);
    }

    /**
     * Lets the user choose a file, starting in the folder of the path.
     */
    FileChooserResult showOpenDialog(String path, MainWindow parent) {
        FileChooserDialog2 dialog = new FileChooserDialog2(parent);
        dialog.chooser.setCurrentDirectory(new File(path));
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return dialog.isApproved() ? new FileChooserResult(FileChooserResult.APPROVED, dialog.getSelection().getPath())
                : new FileChooserResult(JFileChooser.CANCEL_OPTION, null);
    }

    /**
     * Shows the recent files in the list again.
     */
    void refresh() {
        fileView.setListData(recentFiles.toArray(new String[0]));
    }

    RecentFileItem findItem(String path) {
        for (RecentFileItem item : items) {
            if (item.getText().equals(path)) {
                return item;
            }
        }
        return null;
    }

    /**
     * An item of the popup that opens the path again; it takes back the component's background once clicked.
     */
    RecentFileItem createItem(RecentFileList list, JPopupMenu popup, Component component, String path) {
        RecentFileItem item = new RecentFileItem(path);
        item.addMouseListener(new RecentFileMouseListener(this, path, list, pathLabel, component.getBackground(), item, popup));
        return item;
    }

    boolean isVisible() {
        return window.isVisible();
    }

    void setVisible(boolean visible) {
        if (visible) {
            openedAt = System.currentTimeMillis();
        }
        window.setVisible(visible);
    }

    long getOpenedAt() {
        return openedAt;
    }

    static String getToken() {
        return token;
    }

    static void setToken(String value) {
        token = value;
    }
}
