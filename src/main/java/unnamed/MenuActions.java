package unnamed;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The shortcut menu of the remote file browser's table: the browser panel's commands (open, upload, go to a name,
 * new file, reload, the recent files), hide the column headers, refresh, rename the selected row in place, forget
 * the folder (showing the headers again), and the view option. The two prompting items make their action when
 * chosen: their prompt texts are hidden, so they cannot initialise, and the menu keeps its other items.
 */
class MenuActions {

    final BrowserPanel browser;
    final NodeTree nodeTree;
    /** The folder tree: its editing stops before a row of the table is edited. */
    final NodeTree editor;
    final DirNode node;
    final FileBrowserPanel viewController;
    final JPopupMenu menu = new JPopupMenu();

    MenuActions(BrowserPanel browser, NodeTree nodeTree, DirNode node, FileBrowserPanel viewController) {
        this.browser = browser;
        this.nodeTree = nodeTree;
        this.editor = nodeTree;
        this.node = node;
        this.viewController = viewController;
        menu.add("Open").addActionListener(new OpenAction(this));
        menu.add("Upload...").addActionListener(new ChooseDirectoryAction(this));
        menu.add("Go to...").addActionListener(e -> new InputDialogAction(this).actionPerformed(e));
        menu.add("New file...").addActionListener(e -> new InputPromptAction(this).actionPerformed(e));
        menu.add("Reload").addActionListener(new ReloadAction(this));
        JMenu recent = new JMenu("Recent files");
        for (FileEntry entry : App.getInstance().getSettings().getHistory()) {
            JMenuItem item = recent.add(entry.getPath());
            item.addActionListener(new MenuItemAction(this, item));
        }
        menu.add(recent);
        menu.add("Hide headers").addActionListener(new HideOptionsAction(this));
        menu.add("Refresh").addActionListener(new RefreshViewAction(this));
        menu.add("Rename").addActionListener(new RowSelectAction(this));
        menu.add("Forget folder").addActionListener(new RemoveEntryAction(this));
        JCheckBoxMenuItem option = new JCheckBoxMenuItem("Show option");
        option.addActionListener(new ToggleOptionAction(this, option));
        menu.add(option);
    }
}
