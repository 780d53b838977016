package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.briravik.ColorPicker;

class ColourPickerMenuTest {

    @Test
    void toolsMenuOpensTheColourPicker() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        assertNotNull(window);
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JMenu tools = window.getJMenuBar().getMenu(0);
            for (int i = 0; i < tools.getItemCount(); i++) {
                JMenuItem item = tools.getItem(i);
                if (item.getText().equals("Colour picker...")) {
                    item.doClick();
                }
            }
        });
        ColorPicker picker = null;
        for (Window w : window.getOwnedWindows()) {
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof ColorPicker) {
                picker = (ColorPicker) ((JDialog) w).getContentPane().getComponent(0);
                w.dispose();
            }
        }
        assertNotNull(picker);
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
        org.junit.jupiter.api.Assertions.assertEquals(20, shown);
    }
}
