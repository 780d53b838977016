package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.briravik.ColorPicker;

class ColourPickerMenuTest {

    static Component picker(Container parent) {
        for (Component c : parent.getComponents()) {
            Component found = c instanceof ColorPicker || !(c instanceof Container) ? c : picker((Container) c);
            if (found instanceof ColorPicker) return found;
        }
        return null;
    }

    @Test
    void colourChooserShowsThePickerAndTellsWhatWasChosen() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        SwingUtilities.invokeLater(() -> FileTableOwnerTest.menuItem(window, "Colour chooser").doClick());
        JDialog[] chooser = new JDialog[1];
        for (int i = 0; i < 100 && chooser[0] == null; i++, Thread.sleep(50)) {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : window.getOwnedWindows()) {
                    if (w instanceof JDialog && w.isShowing()) chooser[0] = (JDialog) w;
                }
            });
        }
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(picker(chooser[0]) instanceof ColorPicker);
            ToolWindowTest.button(chooser[0], "Cancel").doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("No colour chosen", ((JLabel) window.app.statusBar.getComponent(0)).getText());
        });
    }

    @Test
    void widgetsMenuOpensEachWidget() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JMenuBar bar = window.getJMenuBar();
            for (int m = 0; m < bar.getMenuCount(); m++) {
                if (bar.getMenu(m).getText().equals("Widgets")) {
                    for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
                        bar.getMenu(m).getItem(i).doClick();
                    }
                }
            }
        });
        int shown = 0;
        for (Window w : window.getOwnedWindows()) {
            if (w.isShowing()) {
                shown++;
                w.dispose();
            }
        }
        org.junit.jupiter.api.Assertions.assertEquals(19, shown);
    }
}
