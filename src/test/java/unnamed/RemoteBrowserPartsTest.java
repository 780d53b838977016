package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class RemoteBrowserPartsTest {

    static DirNode dir(String path, String... children) {
        DirNode dir = new DirNode();
        dir.setName(path.substring(path.lastIndexOf('/') + 1));
        dir.setPath(path);
        List<DirNode> dirs = new ArrayList<DirNode>();
        for (String child : children) {
            dirs.add(dir(path + "/" + child));
        }
        dir.setDirectories(dirs);
        return dir;
    }

    static String namesBelow(DefaultMutableTreeNode node) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < node.getChildCount(); i++) {
            names.append(((DirNode) ((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()).getName());
        }
        return names.toString();
    }

    /**
     * Clicks the Tools menu item and returns what the dialog it opened shows, closing the dialog.
     */
    static Component openFromToolsMenu(MainWindow window, String itemName) {
        Component part = MainWindowToolsTest.open(window, itemName);
        SwingUtilities.getWindowAncestor(part).dispose();
        return part;
    }

    @Test
    void copyPutsTheHoveredRowsNameOnTheClipboard() throws Exception {
        ItemModel model = new ItemModel();
        model.addItem(new MenuItemModel("A", "alpha"));
        model.addItem(new MenuItemModel("B", "beta"));
        RowTable table = new RowTable(model, true);
        table.setSize(200, 100);
        Rectangle cell = table.getCellRect(1, 0, true);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 1, cell.y + 1, 0, false));
        ((JButton) table.getHeaderPanel().getComponent(2)).doClick();
        assertEquals("beta", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    void foldersComeBeforeFiles() {
        SortComparator comparator = new SortComparator(null, "name");
        FileItem file = new FileItem();
        file.setPath("/a");
        assertTrue(comparator.compare(dir("/z"), file) < 0);
        assertTrue(comparator.compare(file, dir("/b")) > 0);
    }

    @Test
    void loadedFoldersGoBelowTheirNodeInListingOrderAndKeptNodesStay() throws Exception {
        DirNode root = dir("/r", "b", "a");
        NodeTree tree = new NodeTree(root);
        tree.loadNode(tree.rootNode, root, true, true, null, false);
        assertEquals("ba", namesBelow(tree.rootNode));
        DefaultMutableTreeNode a = tree.nodeMap.get("/r/a");

        DirNode again = dir("/r", "c", "a");
        tree.loadNode(tree.rootNode, again, true, false, null, true);
        assertEquals("ca", namesBelow(tree.rootNode));
        assertSame(a, tree.rootNode.getChildAt(1));
        assertSame(again.getDirectories().get(1), a.getUserObject());
        assertSame(tree.rootNode, tree.getSelectionPath().getLastPathComponent());
        assertTrue(tree.loadingKeys.contains("/r"));
    }

    @Test
    void entriesMenuStoresAnEnteredValue() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        InputPanel[] panel = new InputPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = (InputPanel) openFromToolsMenu(window, "Entries...");
            panel[0].inputField.setText("browser.test=value 1");
            panel[0].inputField.postActionEvent();
        });
        MainWindowToolsTest.waitFor(() -> panel[0].entries.getRowCount() > 0);
        assertEquals("value 1", window.app.getSettings().getStore().get("browser.test", null));
        assertEquals("browser.test", panel[0].entries.getEntry(0).getName());
        assertEquals("", panel[0].inputField.getText());
        window.app.getSettings().getStore().remove("browser.test");
    }

    @Test
    void sortedTableOpensSortedByItsFourthColumnAndKeepsThePressedRow() {
        SortedTableModel model = new SortedTableModel("a", "b", "c", "d", "e", "f");
        model.addRow(new Object[] {"x", "", "", 3, "", ""});
        model.addRow(new Object[] {"y", "", "", 1, "", ""});
        SortedTable table = new SortedTable(false);
        table.applyModel(model);
        table.setSize(800, 100);
        assertEquals("y", table.getValueAt(0, 0));
        Rectangle cell = table.getCellRect(1, 0, true);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 1, cell.y + 1, 1, false));
        assertEquals(0, table.getSelectedIndex());
    }
}
