package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.MainWindowToolsTest.onEdt;

import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window's recent-files dropdown and tool-bar menu, used as a user would.
 */
class RecentFilesMenuTest {

    static MainWindow window;
    @TempDir
    static Path folder;

    @BeforeAll
    static void start() throws Exception {
        RecentFilesMenu before = MainWindow.dropdown;
        new AppLauncher();
        for (int i = 0; i < 100 && (MainWindow.dropdown == before || !MainWindow.dropdown.pathModel.isShowing()); i++) {
            Thread.sleep(100);
        }
        window = MainWindow.dropdown.pathModel;
    }

    @AfterAll
    static void closeWindow() throws Exception {
        onEdt(() -> {
            MainWindow.dropdown.window.dispose();
            window.dispose();
            return null;
        });
    }

    /** Opens the dropdown from the tool bar and chooses the file with "Browse..."; no file cancels the chooser. */
    static void browseTo(File file) throws Exception {
        Timer approve = new Timer(100, e -> {
            for (Window owned : Window.getWindows()) {
                if (owned instanceof FileChooserDialog2 && owned.isShowing()) {
                    ((FileChooserDialog2) owned).chooser.setSelectedFile(file);
                    if (file == null) {
                        ((FileChooserDialog2) owned).chooser.cancelSelection();
                    } else {
                        ((FileChooserDialog2) owned).chooser.approveSelection();
                    }
                    ((Timer) e.getSource()).stop();
                }
            }
        });
        approve.start();
        onEdt(() -> {
            if (!MainWindow.dropdown.isVisible()) {
                window.recentButton.doClick();
            }
            ((RecentFileItem) MainWindow.dropdown.popup.getComponent(MainWindow.dropdown.popup.getComponentCount() - 1)).doClick();
            return null;
        });
    }

    static File file(String name, String text) throws Exception {
        return Files.writeString(folder.resolve(name), text).toFile();
    }

    @Test
    void opensPicksAndRemovesRecentFiles() throws Exception {
        File first = file("first.txt", "first text");
        File second = file("second.txt", "second text");
        browseTo(first);
        browseTo(second);
        RecentFilesMenu menu = MainWindow.dropdown;
        onEdt(() -> {
            assertTrue(menu.isVisible());
            assertEquals(second.getPath(), menu.recentFiles.getFirst());
            assertEquals(second.getAbsolutePath(), menu.pathLabel.getText());
            assertEquals("second text", ((TextTab) window.tabs.getLayoutManager().getComponent(0)).getText());
            // the popup lists the latest last, just above the separator and "Browse..."
            assertEquals(second.getPath(), ((RecentFileItem) menu.popup.getComponent(1)).getText());
            RecentFileItem older = menu.findItem(first.getPath());
            older.dispatchEvent(new MouseEvent(older, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
            assertEquals(first.getPath(), menu.recentFiles.getFirst());
            assertEquals(older, menu.items.get(0));
            assertEquals(older, menu.popup.getComponent(1));
            assertEquals("first text", ((TextTab) window.tabs.getLayoutManager().getComponent(0)).getText());

            ContextMenu shortcuts = new ContextMenu(menu, menu.fileView, menu.recentFiles);
            Point row = menu.fileView.indexToLocation(0);
            shortcuts.show(menu.fileView, row.x + 1, row.y + 1);
            ((javax.swing.JMenuItem) shortcuts.getComponent(0)).doClick();
            assertEquals(1, menu.recentFiles.size());
            assertNull(menu.findItem(first.getPath()));
            assertEquals(1, menu.fileView.getModel().getSize());
            shortcuts.setVisible(false);
            return null;
        });
    }

    @Test
    void chooserCancelledLeavesTheRecentFiles() throws Exception {
        String before = onEdt(() -> MainWindow.dropdown.recentFiles.toString() + MainWindow.dropdown.pathLabel.getText());
        browseTo(null);
        assertEquals(before, onEdt(() -> MainWindow.dropdown.recentFiles.toString() + MainWindow.dropdown.pathLabel.getText()));
    }

    @Test
    void toolBarButtonsToggleTheirPopups() throws Exception {
        onEdt(() -> {
            MainWindow.dropdown.setVisible(false);
            return null;
        });
        Thread.sleep(300);
        onEdt(() -> {
            window.recentButton.doClick();
            assertTrue(MainWindow.dropdown.isVisible());
            window.recentButton.doClick();
            assertFalse(MainWindow.dropdown.isVisible());
            // a click just after it opened does not open it again at once
            MainWindow.dropdown.setVisible(true);
            MainWindow.dropdown.setVisible(false);
            window.recentButton.doClick();
            assertFalse(MainWindow.dropdown.isVisible());
            return null;
        });
        // a real click on the open popup's button closes it, though the press has closed it already
        Robot robot = new Robot();
        Point menuButton = onEdt(() -> {
            window.toFront();
            ToolbarButton button = (ToolbarButton) window.recentButton.getParent().getComponent(2);
            Point at = button.getLocationOnScreen();
            return new Point(at.x + button.getWidth() / 2, at.y + button.getHeight() / 2);
        });
        for (boolean open : new boolean[] {true, false}) {
            robot.mouseMove(menuButton.x, menuButton.y);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            robot.waitForIdle();
            Thread.sleep(300);
            assertEquals(open, (boolean) onEdt(() -> window.contextMenu.isVisible()));
        }
        AtomicReference<String> about = new AtomicReference<>();
        Timer close = new Timer(100, e -> {
            for (Window owned : Window.getWindows()) {
                if (owned instanceof JDialog && owned.isShowing() && "About".equals(((JDialog) owned).getTitle())) {
                    about.set(((JDialog) owned).getTitle());
                    owned.dispose();
                    ((Timer) e.getSource()).stop();
                }
            }
        });
        close.start();
        onEdt(() -> {
            window.buildPopupMenu();
            ((javax.swing.JMenuItem) window.contextMenu.getComponent(1)).doClick();
            return null;
        });
        SwingUtilities.invokeAndWait(() -> { });
        Thread.sleep(500);
        assertEquals("About", about.get());
    }
}
