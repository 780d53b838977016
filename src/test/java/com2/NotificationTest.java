package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class NotificationTest {

    static void press(Component c, int button) {
        int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, mask, 2, 2, 1, false, button));
    }

    @Test
    void registeredWindowsStackUpFromTheScreensCornerAndCloseTheGap() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ScreenWindowRegistry registry = new ScreenWindowRegistry();
            Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .getDefaultConfiguration().getBounds();
            Window[] windows = new Window[3];
            for (int i = 0; i < 3; i++) {
                windows[i] = new JWindow();
                windows[i].setSize(200, screen.height / 3);
                registry.register(windows[i]);
            }
            for (Window w : windows) {
                assertTrue(screen.contains(w.getBounds()), w.getBounds().toString());
            }
            assertEquals(windows[0].getX(), windows[1].getX());
            assertTrue(windows[1].getY() < windows[0].getY());
            assertTrue(windows[2].getX() < windows[0].getX());
            int bottom = windows[0].getY();
            registry.remove(windows[0]);
            assertEquals(bottom, windows[1].getY());
            for (Window w : windows) {
                w.dispose();
            }
        });
    }

    @Test
    void aNotificationShowsHidesAndLeavesTheRegistryWhenPressed() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ScreenWindowRegistry registry = new ScreenWindowRegistry();
            Dialog2 dialog = new Dialog2("Note", registry);
            dialog.toggle();
            Window window = dialog.getWindow();
            assertTrue(window.isShowing());
            dialog.toggle();
            assertFalse(window.isShowing());
            dialog.toggle();
            Component label = ((JWindow) window).getContentPane().getComponent(0);
            press(label, MouseEvent.BUTTON3);
            assertFalse(window.isDisplayable());
            assertFalse(Registry.dialogs.contains(dialog));
            Dialog2 second = new Dialog2("Second", registry);
            second.toggle();
            press(((JWindow) second.getWindow()).getContentPane().getComponent(0), MouseEvent.BUTTON1);
            assertFalse(second.getWindow().isDisplayable());
            assertFalse(Registry.dialogs.contains(second));
        });
    }

    @Test
    void aPanelNotificationSitsInItsHostsCornerUntilPressed() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JLayeredPane host = new JLayeredPane();
            host.setSize(400, 300);
            Panel2 panel = new Panel2("Note", host);
            panel.toggle();
            assertTrue(panel.isVisible());
            assertEquals(400 - WindowPlacer.GAP, panel.getX() + panel.getWidth());
            assertEquals(300 - WindowPlacer.GAP, panel.getY() + panel.getHeight());
            panel.toggle();
            assertFalse(panel.isVisible());
            panel.toggle();
            press(panel, MouseEvent.BUTTON1);
            assertFalse(panel.isVisible());
            assertEquals(0, host.getComponentCount());
            assertFalse(Registry.panels.contains(panel));
        });
    }
}
