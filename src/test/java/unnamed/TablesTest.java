package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TablesTest {

    static JTable table(JTabbedPane pages, int index) {
        return (JTable) ((JScrollPane) pages.getComponentAt(index)).getViewport().getView();
    }

    /** Reads the cell on the Swing thread, as the shared renderer is painted there too. */
    static String cell(JTable table, int row, int column) throws Exception {
        return MainWindowToolsTest.onEdt(
                () -> ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText());
    }

    @Test
    void toolsTablesShowsTheWorkingDirectoryWithRowMenus() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = window.showTables());
        JTabbedPane pages = (JTabbedPane) frame[0].getContentPane().getComponent(0);
        JTable files = table(pages, 0), folders = table(pages, 1), sizes = table(pages, 2);
        File directory = new File(System.getProperty("user.dir"));
        File[] entries = directory.listFiles();
        assertEquals(entries.length, files.getRowCount());
        assertEquals(directory.listFiles(File::isDirectory).length, folders.getRowCount());
        int pom = Arrays.asList(entries).indexOf(new File(directory, "pom.xml"));
        assertEquals("pom.xml", cell(files, pom, 1));
        assertEquals(ValueFormatter.format(new File(directory, "pom.xml").length()), cell(sizes, pom, 1));
        SwingUtilities.invokeAndWait(() -> pages.setSelectedIndex(2));
        SwingUtilities.invokeAndWait(() -> {
            sizes.dispatchEvent(new MouseEvent(sizes, MouseEvent.MOUSE_PRESSED, 0, 0, 5, sizes.getCellRect(pom, 0, true).y + 2,
                    1, false, MouseEvent.BUTTON3));
            assertTrue(MenuSelectionManager.defaultManager().getSelectedPath()[0] instanceof RowMenu);
            MenuSelectionManager.defaultManager().clearSelectedPath();
            sizes.dispatchEvent(new MouseEvent(sizes, MouseEvent.MOUSE_CLICKED, 0, 0, 5, sizes.getCellRect(pom, 0, true).y + 2,
                    2, false, MouseEvent.BUTTON1));
        });
        assertEquals("pom.xml\t" + cell(sizes, pom, 1),
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        frame[0].dispose();
    }

    @Test
    void folderRowsShowNameSizeAndCountAndKeepTheSelectionColour() throws Exception {
        File folder = new File(System.getProperty("java.io.tmpdir"), "tables-" + System.nanoTime());
        File child = new File(folder, "child");
        assertTrue(child.mkdirs());
        java.nio.file.Files.write(new File(child, "a").toPath(), new byte[1536]);
        new File(child, "b").mkdir();
        GridTable grid = new GridTable(new RenderFlags(), new RecordTableModel(folder));
        assertEquals("child", cell(grid, 0, 0));
        assertEquals("1.5 KB", cell(grid, 0, 1));
        assertEquals("2", cell(grid, 0, 2));
        grid.setRowSelectionInterval(0, 0);
        assertEquals(grid.getSelectionBackground(),
                grid.prepareRenderer(grid.getCellRenderer(0, 0), 0, 0).getBackground());
    }

    @Test
    void sizesTakeTheLargestWholeUnit() {
        assertEquals("1023 B", ValueFormatter.format(1023));
        assertEquals("1.0 KB", ValueFormatter.format(1024));
        assertEquals("3.0 GB", ValueFormatter.format(3L << 30));
    }
}
