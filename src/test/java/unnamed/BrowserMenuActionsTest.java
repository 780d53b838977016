package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

/**
 * The remote browser's shortcut menu on a browser table and folder tree of the program's own classes (the browser
 * panel, whose commands the other items run, cannot initialise: its strings are hidden).
 */
class BrowserMenuActionsTest {

    private static void choose(MenuActions actions, String item) {
        for (java.awt.Component c : actions.menu.getComponents()) {
            if (((JMenuItem) c).getText().equals(item)) {
                ((JMenuItem) c).doClick();
            }
        }
    }

    @Test
    void menuHidesHeadersRefreshesRenamesForgetsTheFolderAndKeepsTheOptionLocked() throws Exception {
        MainWindow window = AppMenuTest.start();
        DirNode folder = new DirNode();
        folder.setPath("/srv/cafe\u0301");
        NodeTree tree = new NodeTree(folder);
        BrowserPanel browser = new BrowserPanel();
        browser.setAutoCreateRowSorter(true);
        DefaultTableModel rows = new DefaultTableModel(new Object[][] {{"a.txt"}, {"b.txt"}}, new Object[] {"Name"});
        browser.setModel(rows);
        browser.getRowSorter().toggleSortOrder(0);
        new JScrollPane(browser);
        MenuActions actions = new MenuActions(browser, tree, folder, null);
        SwingUtilities.invokeAndWait(() -> {
            choose(actions, "Hide headers");
            assertFalse(browser.getTableHeader().isVisible());
            rows.getDataVector().add(new Vector<Object>(Arrays.asList("c.txt")));
            assertEquals(2, browser.getRowCount());
            choose(actions, "Refresh");
            assertEquals(3, browser.getRowCount());
            tree.getLoadingKeys().add("caf\u00e9");
            choose(actions, "Forget folder");
            assertFalse(tree.getLoadingKeys().contains("caf\u00e9"));
            assertTrue(browser.getTableHeader().isVisible());
            boolean option = window.app.getSettings().isShowOption();
            choose(actions, "Show option");
            assertEquals(option, window.app.getSettings().isShowOption());
            assertTrue(((JLabel) window.app.statusBar.getComponent(0)).getText().startsWith("Not allowed"));
            browser.setRowSelectionInterval(1, 1);
            choose(actions, "Rename");
        });
        for (int i = 0; i < 50 && !browser.isEditing(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, browser.getEditingRow());
        assertEquals(0, browser.getEditingColumn());
        SwingUtilities.invokeAndWait(window::dispose);
    }

    @Test
    void recentFilesOfTheSettingsAreItemsThatRunThroughTheirMenuItemAction() throws Exception {
        MainWindow window = AppMenuTest.start();
        FileEntry opened = new FileEntry("", "/srv/notes.txt");
        window.app.getSettings().getHistory().add(opened);
        MenuActions actions = new MenuActions(null, null, null, null);
        window.app.getSettings().getHistory().remove(opened);
        JMenu recent = (JMenu) actions.menu.getComponent(5);
        JMenuItem item = recent.getItem(recent.getItemCount() - 1);
        assertEquals("/srv/notes.txt", item.getText());
        MenuItemAction action = (MenuItemAction) item.getActionListeners()[0];
        assertTrue(action.owner == actions && action.item == item);
        SwingUtilities.invokeAndWait(window::dispose);
    }
}
