package unnamed;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

/**
 * The shortcut menu of the remote file browser's table: hide the column headers, refresh, rename the selected row
 * in place, forget the folder shown (showing the headers again), and the view option. The items that run the
 * browser panel's commands (go to, new, rename by prompt, open, reload) come with the browser panel.
 */
class MenuActions {

    final BrowserPanel browser;
    final NodeTree nodeTree;
    /** The folder tree: its editing stops before a row of the table is edited. */
    final NodeTree editor;
    final DirNode node;
    final JPopupMenu menu = new JPopupMenu();

    MenuActions(BrowserPanel browser, NodeTree nodeTree, DirNode node) {
        this.browser = browser;
        this.nodeTree = nodeTree;
        this.editor = nodeTree;
        this.node = node;
        menu.add("Hide headers").addActionListener(new HideOptionsAction(this));
        menu.add("Refresh").addActionListener(new RefreshViewAction(this));
        menu.add("Rename").addActionListener(new RowSelectAction(this));
        menu.add("Forget folder").addActionListener(new RemoveEntryAction(this));
        JCheckBoxMenuItem option = new JCheckBoxMenuItem("Show option");
        option.addActionListener(new ToggleOptionAction(this, option));
        menu.add(option);
        browser.setComponentPopupMenu(menu);
    }
}
