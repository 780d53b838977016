package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLayeredPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com2.BoxChild;
import com2.EditDialog;
import com2.ProgressPopup;

/**
 * The parts that the main window's Tools menu opens, used as a user would.
 */
class MainWindowToolsTest {

    static MainWindow window;

    @BeforeAll
    static void start() throws Exception {
        new AppLauncher();
        window = AppLauncherTest.startedWindow();
    }

    /** Closes what a test opened, and at the end the window, so that other tests find their own. */
    @AfterEach
    void closeDialogs() throws Exception {
        onEdt(() -> {
            for (Window owned : window.getOwnedWindows()) owned.dispose();
            return null;
        });
    }

    @AfterAll
    static void closeWindow() throws Exception {
        onEdt(() -> {
            window.dispose();
            return null;
        });
    }

    /**
     * Clicks the menu item and returns the part that its dialog (titled as the item, without "...") shows, if it
     * opens one. Runs on the Swing thread.
     */
    static Component open(MainWindow window, String text) {
        FileTableOwnerTest.menuItem(window, text).doClick();
        for (Window owned : window.getOwnedWindows()) {
            if (owned instanceof JDialog && owned.isShowing() && ((JDialog) owned).getTitle().equals(text.replace("...", ""))) {
                return ((JDialog) owned).getContentPane().getComponent(0);
            }
        }
        return null;
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) throw error[0];
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !onEdt(condition); i++) {
            Thread.sleep(50);
        }
        assertTrue(onEdt(condition));
    }

    static void key(Component c, int id, int code, int modifiers) {
        KeyEvent e = new KeyEvent(c, id, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            if (id == KeyEvent.KEY_PRESSED) l.keyPressed(e); else l.keyReleased(e);
        }
    }

    @Test
    void collapsibleBoxSlidesShutAndOpenAgain() throws Exception {
        BoxChild box = onEdt(() -> (BoxChild) open(window, "Collapsible box"));
        int open = onEdt(() -> box.getPreferredSize().height);
        onEdt(() -> { ((JButton) box.getComponent(0)).doClick(); return null; });
        waitFor(() -> !box.getComponent(1).isVisible() && box.getPreferredSize().height < open);
        onEdt(() -> { ((JButton) box.getComponent(0)).doClick(); return null; });
        waitFor(() -> box.getComponent(1).isVisible() && box.getPreferredSize().height == open);
    }

    @Test
    void popupFadesInAndAPressOutsideFadesItOut() throws Exception {
        onEdt(() -> open(window, "Fading popup"));
        ProgressPopup popup = onEdt(() -> (ProgressPopup) window.getLayeredPane().getComponentsInLayer(JLayeredPane.POPUP_LAYER)[0]);
        Thread.sleep(600);
        onEdt(() -> {
            window.app.statusBar.dispatchEvent(new MouseEvent(window.app.statusBar, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
            return null;
        });
        waitFor(() -> popup.getParent() == null);
    }

    @Test
    void sliderWheelMovesTheValueWithinItsRange() throws Exception {
        JSlider slider = onEdt(() -> (JSlider) open(window, "Slider"));
        onEdt(() -> {
            slider.dispatchEvent(new MouseWheelEvent(slider, MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1));
            return null;
        });
        assertEquals(49, slider.getValue());
        onEdt(() -> {
            slider.dispatchEvent(new MouseWheelEvent(slider, MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -80));
            return null;
        });
        assertEquals(100, slider.getValue());
    }

    @Test
    void flatTabsPaintEveryTab() throws Exception {
        JTabbedPane tabs = onEdt(() -> (JTabbedPane) open(window, "Tabs"));
        int[] colors = onEdt(() -> {
            BufferedImage image = new BufferedImage(tabs.getWidth(), tabs.getHeight(), BufferedImage.TYPE_INT_RGB);
            tabs.paint(image.getGraphics());
            java.awt.Rectangle last = tabs.getBoundsAt(2);
            return new int[] {image.getRGB(last.x + 3, last.y + 3), image.getRGB(last.x + last.width + 20, last.y + 3)};
        });
        assertNotEquals(colors[1], colors[0]);
    }

    @Test
    void aDoubleClickOnAnEditorsTabEditsItsTitleInPlace() throws Exception {
        JTabbedPane tabs = onEdt(() -> {
            FileTableOwnerTest.menuItem(window, "Editors").doClick();
            return (JTabbedPane) window.editors.getView();
        });
        EditDialog dialog = onEdt(() -> {
            Component header = tabs.getTabComponentAt(0);
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
            for (Window owned : window.getOwnedWindows()) {
                if (owned instanceof EditDialog && owned.isShowing()) return (EditDialog) owned;
            }
            return null;
        });
        onEdt(() -> {
            JTextField field = (JTextField) dialog.getContentPane().getComponent(0);
            field.setText("Renamed");
            key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, 0);
            return null;
        });
        assertEquals("Renamed", tabs.getTitleAt(0));
        assertFalse(dialog.isDisplayable());
    }
}
