package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * What the command line's suggestion popup works with (the popup itself cannot be initialised: its
 * string table is hidden).
 */
class SuggestionsTest {

    @TempDir
    Path folder;

    @Test
    void aFolderIsListedWithTheTypeOfEachEntryAndItsLinksToFoldersAreReady() throws Exception {
        Files.createDirectory(folder.resolve("docs"));
        Files.createFile(folder.resolve("notes.txt"));
        Files.createSymbolicLink(folder.resolve("up"), Path.of(".."));
        Files.createSymbolicLink(folder.resolve("gone"), Path.of("missing"));
        ChunkSource source = new ChunkSource("/home/me");
        String prefix = folder + "/";
        source.load(prefix);
        ChartData data = source.getData();
        List<String> listed = new ArrayList<String>();
        ArrayList<String> links = new ArrayList<String>();
        ArrayList<String> targets = new ArrayList<String>();
        for (Object item : data.get(prefix)) {
            CliOption entry = ((MenuItemModel) item).getChildModel();
            listed.add(entry.getTitle() + " " + entry.getMode());
            if (entry.getMode() == CliOption.MODE_LOG) {
                links.add(entry.getPath());
                targets.add(entry.getFallback());
            }
        }
        listed.sort(null);
        assertEquals(List.of("docs 2", "gone 3", "notes.txt 1", "up 3"), listed);
        source.loadDefaults(links, targets);
        for (Object item : data.get(prefix)) {
            CliOption entry = ((MenuItemModel) item).getChildModel();
            assertEquals(entry.getTitle().equals("up"), entry.isReady());
        }
        assertTrue(System.currentTimeMillis() - data.getRetrievedTime(prefix) < 60000);
        data.refresh();
        assertNull(data.get(prefix));
    }

    @Test
    void commandsEnteredAreSuggestedAgain() {
        new App().getHistory().getItems().add(new MenuItemModel("", "make test"));
        assertEquals("make test", ((MenuItemModel) new ChartData("/home/me").getAll().get(0)).getName());
    }

    @Test
    void pathsOfTheCommandLineAreReadAsTheShellReadsThem() {
        assertEquals("/srv/www/site", StringUtils2.resolvePath("/srv/app", "../www/./site"));
        assertEquals("/etc", StringUtils2.resolvePath("/srv", "/etc/"));
        assertEquals("/home/me/src/", StringUtils2.resolve("/tmp", "~/src/", true, "/home/me"));
        assertEquals("/tmp/a", StringUtils2.resolve("/tmp/b", "../a", false, "/home/me"));
        assertEquals("/home/me/a", StringUtils2.resolve(null, "a", false, "/home/me"));
        assertEquals(List.of("/a", "/", ""), List.of(StringUtils2.parentPath("/a/b/"), StringUtils2.parentPath("/a"),
                StringUtils2.parentPath("a")));
        assertEquals("my file", StringUtils2.getFileName("/x/my file"));
        assertEquals("my\\ \\(1\\).txt", StringUtils2.escape("my (1).txt"));
        assertEquals("my (1).txt", StringUtils2.unescape("my\\ \\(1\\).txt"));
        assertEquals("ls", StringUtils2.stripControl("\u001bls\r"));
        WordScanner scanner = new WordScanner("a\\ b\\\\ c");
        assertTrue(scanner.isEscaped(2));
        assertFalse(scanner.isEscaped(6));
    }

    @Test
    void theFolderTheShellChangesToBecomesTheWorkingFolder() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        File file = Files.createFile(folder.resolve("file")).toFile();
        SwingUtilities.invokeAndWait(() -> {
            window.app.getOpener().open(file.getPath(), true, false);
            assertFalse(file.equals(window.app.getSettings().getCurrent()));
            window.app.getOpener().open(folder.toString(), true, false);
            window.dispose();
        });
        assertEquals(folder.toFile(), window.app.getSettings().getCurrent());
    }
}
