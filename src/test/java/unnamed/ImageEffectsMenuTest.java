package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com2.Panel2;

/**
 * Tools > Image effects and Tools > Notification, as a user opens them.
 */
class ImageEffectsMenuTest {

    @Test
    void toolsMenuShowsTheImageEffectsAndANotification() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        assertNotNull(window);
        SwingUtilities.invokeAndWait(() -> {
            JPanel effects = (JPanel) RemoteBrowserPartsTest.openFromToolsMenu(window, "Image effects");
            assertEquals(2, effects.getComponentCount());
            // the shadow falls 5 pixels right of the picture's disc, where the picture itself is clear
            java.awt.image.BufferedImage shadow = (java.awt.image.BufferedImage) ((javax.swing.ImageIcon) ((JLabel) effects.getComponent(0)).getIcon()).getImage();
            assertTrue(shadow.getRGB(59, 32) >>> 24 > 0);

            FileTableOwnerTest.menuItem(window, "Notification").doClick();
            List<Window> notes = new ArrayList<>();
            for (Window w : Window.getWindows()) {
                if (w instanceof JWindow && w.isShowing() && ((JWindow) w).getContentPane().getComponent(0) instanceof JLabel) {
                    notes.add(w);
                }
            }
            assertEquals(1, notes.size());
            Panel2 panel = null;
            for (Component c : window.getLayeredPane().getComponents()) {
                if (c instanceof Panel2) {
                    panel = (Panel2) c;
                }
            }
            assertTrue(panel.isShowing());
            panel.close();
            Component label = ((JWindow) notes.get(0)).getContentPane().getComponent(0);
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON3));
            assertFalse(notes.get(0).isDisplayable());
            window.dispose();
        });
    }
}
