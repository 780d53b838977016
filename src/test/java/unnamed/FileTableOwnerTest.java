package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTableOwnerTest {

    static JMenuItem menuItem(MainWindow window, String name) {
        for (int m = 0; m < window.getJMenuBar().getMenuCount(); m++) {
            for (int i = 0; i < window.getJMenuBar().getMenu(m).getItemCount(); i++) {
                JMenuItem item = window.getJMenuBar().getMenu(m).getItem(i);
                if (item != null && item.getText().equals(name)) {
                    return item;
                }
            }
        }
        throw new AssertionError(name);
    }

    static void doubleClick(java.awt.Component table, int y, java.awt.event.MouseListener listener) {
        MouseEvent e = new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, y, 2, false, MouseEvent.BUTTON1);
        listener.mouseReleased(e);
    }

    @Test
    void filesMenuShowsTheHomeFolderInTheView() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        SwingUtilities.invokeAndWait(() -> menuItem(window, "File table").doClick());
        FileTableOwner files = (FileTableOwner) window.getTabs().getLayoutManager().getComponent(0);
        assertEquals(new File(System.getProperty("user.home")), files.folderNode.getUserObject());
        assertEquals(30, files.table.getColumnModel().getColumn(0).getWidth());
    }

    @Test
    void doubleClicksOpenFoldersAndShowFiles(@TempDir Path dir) throws Exception {
        Files.createDirectory(dir.resolve("sub"));
        Files.writeString(dir.resolve("sub").resolve("a.txt"), "one\ntwo");
        Files.writeString(dir.resolve("b.txt"), "x");
        SwingUtilities.invokeAndWait(() -> {
            FileTableOwner files = new FileTableOwner(dir.toFile());
            files.setSize(800, 600);
            files.doLayout();
            assertEquals(3, files.table.getRowCount());
            assertEquals("sub", files.table.getValueAt(1, 1));
            assertEquals(1L, files.table.getValueAt(2, 2));
            int rowHeight = files.table.getRowHeight();
            doubleClick(files.table, rowHeight / 2, files.doubleClicks);
            assertEquals(dir.toFile(), files.folderNode.getUserObject());
            doubleClick(files.table, rowHeight + rowHeight / 2, files.doubleClicks);
            DefaultMutableTreeNode sub = files.folderNode;
            assertEquals(dir.resolve("sub").toFile(), sub.getUserObject());
            assertSame(sub, files.tree.getSelectionPath().getLastPathComponent());
            assertEquals("a.txt", files.table.getValueAt(1, 1));
            doubleClick(files.table, rowHeight + rowHeight / 2, files.doubleClicks);
            assertEquals("one\ntwo", files.preview.text.getText());
            FileRow opened = files.opened.table.getItemAt(0);
            assertEquals(2, opened.lines);
            files.tree.setSelectionRow(0);
            assertEquals("b.txt", files.table.getValueAt(2, 1));
            files.open(new TreeItem(dir.resolve("sub").toFile()));
            assertEquals(1, files.folderNode.getParent().getChildCount());
        });
    }

    @Test
    void treePanelLayoutFillsItsContainerWithTheTree() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FileTableOwner files = new FileTableOwner(new File("."));
            java.awt.Container treePanel = files.tree.getParent();
            treePanel.setSize(150, 90);
            treePanel.doLayout();
            assertEquals(new java.awt.Rectangle(0, 0, 150, 90), files.tree.getBounds());
            assertEquals(files.tree.getPreferredSize(), treePanel.getPreferredSize());
            assertInstanceOf(MainLayoutManager.class, treePanel.getLayout());
        });
    }
}
