package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AppLauncherTest {

    /** The shown main window, once the Swing thread that built it has handed it over. */
    static MainWindow startedWindow() throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof MainWindow && frame.isShowing()) {
                    SwingUtilities.invokeAndWait(() -> { });
                    return (MainWindow) frame;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void startOpensMainWindowWithViewPanelAndStatusBar() throws Exception {
        new AppLauncher();
        MainWindow window = startedWindow();
        assertNotNull(window);
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> { });
        List<Component> parts = Arrays.asList(window.getContentPane().getComponents());
        assertTrue(parts.contains(window.app.viewPanel));
        assertTrue(parts.contains(window.app.statusBar));
        assertEquals("Ready", ((JLabel) window.app.statusBar.getComponent(0)).getText());
    }
}
