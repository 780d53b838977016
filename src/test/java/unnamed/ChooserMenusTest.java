package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com2.ActionTree;
import com2.FileChooserPanel;

/**
 * The main window's ways in to the file chooser, the command tree, the transitions and the fading window; the
 * parts whose hidden-string classes cannot initialise say so in the status bar.
 */
class ChooserMenusTest {

    static MainWindow window;

    @BeforeAll
    static void open() throws Exception {
        new AppLauncher();
        window = AppLauncherTest.startedWindow();
    }

    @AfterAll
    static void close() throws Exception {
        MainWindowToolsTest.onEdt(() -> {
            for (Window owned : window.getOwnedWindows()) owned.dispose();
            return null;
        });
    }

    static Container choose(String item) throws Exception {
        return MainWindowToolsTest.onEdt(() -> (Container) MainWindowToolsTest.open(window, item));
    }

    static String status() throws Exception {
        return MainWindowToolsTest.onEdt(() -> ((JLabel) window.app.statusBar.getComponent(0)).getText());
    }

    @Test
    void chooseFileOpensTheChooserOnTheWorkingDirectory() throws Exception {
        assertTrue(choose("Choose file...") instanceof FileChooserPanel);
        assertTrue(status().startsWith("Entry icons and path completion cannot start: java.lang."));
    }

    @Test
    void cacheFilesSaysThatItsPageCannotStart() throws Exception {
        choose("Cache files");
        assertTrue(status().startsWith("Cache files cannot start: java.lang."));
    }

    @Test
    void commandsShowTheMenusAsATree() throws Exception {
        ActionTree tree = (ActionTree) ((JScrollPane) choose("Commands")).getViewport().getView();
        assertEquals("Tools", tree.getPathForRow(1).getLastPathComponent().toString());
    }
}
