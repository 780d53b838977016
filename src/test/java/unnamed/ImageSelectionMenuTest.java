package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ImageSelectionPanel;

/**
 * Tools > Image selection, as a user opens it on an image, zooms in with the wheel and pans with the middle button.
 */
class ImageSelectionMenuTest {

    static <T> T showing(Class<T> type, String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && (title == null || title.equals(((JDialog) window).getTitle()))
                        && type.isInstance(((JDialog) window).getContentPane().getComponent(0))) {
                    return type.cast(((JDialog) window).getContentPane().getComponent(0));
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void toolsMenuOpensThePickedImageWhereTheWheelZoomsAndTheMiddleButtonPans(@TempDir Path dir) throws Exception {
        File file = dir.resolve("picture.png").toFile();
        ImageIO.write(new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB), "png", file);
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        SwingUtilities.invokeLater(() -> FileTableOwnerTest.menuItem(window, "Image selection...").doClick());
        JFileChooser chooser = showing(JFileChooser.class, null);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        Container editor = showing(Container.class, "Image selection");
        SwingUtilities.invokeAndWait(() -> {
            JScrollPane scroll = (JScrollPane) editor.getComponent(1);
            ImageSelectionPanel panel = (ImageSelectionPanel) scroll.getViewport().getView();
            panel.dispatchEvent(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, InputEvent.CTRL_DOWN_MASK, 10, 10, 0,
                    false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -2));
            assertEquals(6, panel.getZoom());
            scroll.validate();
            int[][] steps = {{MouseEvent.MOUSE_PRESSED, 300, 300}, {MouseEvent.MOUSE_DRAGGED, 250, 260}, {MouseEvent.MOUSE_RELEASED, 250, 260}};
            for (int[] step : steps) {
                panel.dispatchEvent(new MouseEvent(panel, step[0], 0, InputEvent.BUTTON2_DOWN_MASK, step[1], step[2], 1, false, MouseEvent.BUTTON2));
            }
            assertEquals(50, scroll.getHorizontalScrollBar().getValue());
            assertEquals(40, scroll.getVerticalScrollBar().getValue());
            SwingUtilities.getWindowAncestor(editor).dispose();
            window.dispose();
        });
    }
}
