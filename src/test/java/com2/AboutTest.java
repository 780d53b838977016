package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import unnamed.App;
import unnamed.AppLauncher;
import unnamed.MainWindow;

class AboutTest {

    @Test
    void terminalMenuOpensAboutOverTheMainWindow() throws Exception {
        if (App.getInstance() == null) {
            System.setProperty("user.home", Files.createTempDirectory("home").toString());
            new AppLauncher();
        }
        Application[] terminal = new Application[1];
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.add(terminal[0] = new Application(null));
            frame.pack();
            frame.setVisible(true);
            terminal[0].showPopupMenu(5, 5);
        });
        JMenuItem about = (JMenuItem) find(Window.getWindows(), "About");
        SwingUtilities.invokeLater(about::doClick);
        JDialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && "About".equals(((JDialog) window).getTitle())) {
                    dialog = (JDialog) window;
                }
            }
        }
        assertNotNull(dialog);
        assertTrue(dialog.getOwner() instanceof MainWindow);
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        assertEquals("Desktop client", pane.getMessage().toString().split("\n")[0]);
        JDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(terminal[0]).dispose());
    }

    private static Component find(Component[] components, String text) {
        for (Component c : components) {
            if (c instanceof JMenuItem && c.isShowing() && text.equals(((JMenuItem) c).getText())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find(((Container) c).getComponents(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
