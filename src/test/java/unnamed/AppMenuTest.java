package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.Permission;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * App > Restart and App > Shut down. The process is kept alive by a security manager that refuses the exit; the
 * refusal is what the tasks log.
 */
class AppMenuTest {

    /** Chooses App > item with the exit refused, and returns the line the task logged. */
    private static String choose(MainWindow window, String item) throws Exception {
        int logged = Log.lines().size();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SwingUtilities.invokeAndWait(() -> FileTableOwnerTest.menuItem(window, item).doClick());
            SwingUtilities.invokeAndWait(() -> { });
        } finally {
            System.setSecurityManager(null);
        }
        assertFalse(window.isDisplayable());
        assertEquals(logged + 1, Log.lines().size());
        return Log.lines().get(logged);
    }

    /** Starts the program and waits for its main window. */
    static MainWindow start() throws InterruptedException {
        new AppLauncher();
        App app = App.getInstance();
        for (int i = 0; i < 100 && (app.mainWindow == null || !app.mainWindow.isShowing()); i++) {
            Thread.sleep(100);
        }
        return app.mainWindow;
    }

    @Test
    void restartSavesTheSettingsClosesTheWindowAndExitsWithZero() throws Exception {
        MainWindow window = start();
        boolean saved = new Settings().isShowOption();
        window.app.getSettings().setShowOption(!saved);
        assertTrue(choose(window, "Restart").contains("exit 0"));
        assertEquals(!saved, new Settings().isShowOption());
        window.app.getSettings().setShowOption(saved);
        window.app.saveSettings();
    }

    @Test
    void shutDownClosesTheWindowAndExitsWithoutSaving() throws Exception {
        MainWindow window = start();
        boolean saved = new Settings().isShowOption();
        window.app.getSettings().setShowOption(!saved);
        assertTrue(choose(window, "Shut down").contains("exit 0"));
        assertEquals(saved, new Settings().isShowOption());
    }
}
