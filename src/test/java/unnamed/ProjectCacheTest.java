package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com2.JsonObject;

/**
 * The project cache's parts that do not load ProjectCacheManager (its hidden-string initializer cannot run).
 */
class ProjectCacheTest {

    @TempDir
    Path dir;

    static FileEntry entry(String id, String title, long modified, long accessed) {
        FileEntry entry = new FileEntry();
        JsonObject json = new JsonObject();
        json.put("id", id);
        json.put("title", title);
        json.put("parent", "root");
        json.put("modified", modified);
        json.put("accessed", accessed);
        json.put("type", "kind");
        entry.fromJson(json);
        return entry;
    }

    @Test
    void entrySavedIntoNewFolderAndLoadedBack() throws Exception {
        FileEntry saved = entry("a1", "Notes", 5, 7);
        saved.setPath(dir.resolve("f1/a1.json").toString());
        saved.save();
        FileEntry loaded = new FileEntry();
        loaded.setPath(saved.getPath());
        loaded.load();
        assertEquals(Arrays.asList("a1", "Notes", "root", 5L, 7L), Arrays.asList(loaded.getId(), loaded.getTitle(),
                loaded.getParentId(), loaded.getModifiedTime(), loaded.getAccessedTime()));
        assertSame("kind", loaded.getType());
        assertEquals(dir.resolve("f1").toString(), loaded.getDirectory());
    }

    @Test
    void mergeKeepsTheNodeChangedLast() {
        FileEntry older = entry("a", "old", 1, 0);
        FileEntry newer = entry("a", "new", 2, 0);
        FileEntry other = entry("b", "other", 1, 0);
        ArrayList<FileEntry> merged = CacheUtil.mergeLists(new ArrayList<>(List.of(newer, other)),
                new ArrayList<>(List.of(older)), new FileEntry());
        assertEquals(List.of(newer, other), merged);
        assertEquals(List.of(newer, other), CacheUtil.mergeLists(new ArrayList<>(List.of(older, other)),
                new ArrayList<>(List.of(newer)), new FileEntry()));
    }

    @Test
    void checksAndIds() {
        assertTrue(CacheUtil.checkEntry(entry("a", "t", 0, 0)));
        FolderEntry folder = new FolderEntry();
        assertFalse(CacheUtil.checkFolder(folder));
        folder.setParentId("root");
        assertTrue(CacheUtil.checkFolder(folder));
        folder.setId("");
        assertFalse(CacheUtil.checkFolder(folder));
        assertTrue(CacheUtil.generateId().length() >= 16);
        assertNotEquals(CacheUtil.generateId(), CacheUtil.generateId());
    }

    @Test
    void lenientJsonIsRepairedAndGarbageRefused() throws Exception {
        File lenient = dir.resolve("l.json").toFile();
        StringUtils2.writeFile("{'title':'a', id:'x',}", lenient);
        assertFalse(JsonFiles.isValid(lenient.getPath()));
        StringUtils2.writeFile(JsonFiles.loadJson(lenient.getPath()).toString(), lenient);
        assertTrue(JsonFiles.isValid(lenient.getPath()));
        assertEquals("x", JsonFiles.loadFolderJson(lenient.getPath()).get("id"));
        File garbage = dir.resolve("g.json").toFile();
        StringUtils2.writeFile("{\"title\": ", garbage);
        assertNull(JsonFiles.loadJson(garbage.getPath()));
        assertFalse(JsonFiles.isValid(dir.resolve("none.json").toString()));
    }

    @Test
    void entriesSortedByNameDateAndRecency() {
        FileEntry b = entry("1", "beta", 30, 0);
        FileEntry a = entry("2", "Alpha", 10, 40);
        FileEntry c = entry("3", "gamma", 20, 5);
        List<FileEntry> entries = new ArrayList<>(List.of(b, a, c));
        entries.sort(new EntryNameComparator(null));
        assertEquals(List.of(a, b, c), entries);
        entries.sort(new EntryDateComparator(null));
        assertEquals(List.of(b, c, a), entries);
        entries.sort(new RecentEntryComparator(null));
        assertEquals(List.of(a, b, c), entries);
    }

    @Test
    void usageKeptBetweenRuns() {
        File file = dir.resolve("usage").toFile();
        long before = System.currentTimeMillis();
        new UsageStats(file).logTouch("a", "Notes", CacheOperation.ENTRY);
        assertTrue(new UsageStats(file).getLastUsed("a") >= before);
        assertEquals(0, new UsageStats(file).getLastUsed("b"));
    }

    @Test
    void listenersToldOfPostedChanges() throws Exception {
        App app = new App();
        app.viewModel = new ViewModel(null);
        Settings.cacheDir = dir.resolve("cache").toString();
        File folder = Files.createDirectories(dir.resolve("cache")).toFile();
        FileListPanel list = new FileListPanel(folder);
        FileEntry added = entry("a1", "Notes", 0, 0);
        added.setPath(new File(folder, "a1.json").getPath());
        added.save();
        EntryMovedListener follower = new EntryMovedListener(null, added);
        SwingUtilities.invokeAndWait(() -> {
            app.post(new CacheEvent(added.getPath(), CacheEvent.ADDED, 0));
            app.getBus().getDispatcher().addListener(follower);
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, list.table.getRowCount());
        assertTrue(app.getUsageStats().getLastUsed("a1") > 0);
        assertFalse(app.getBus().getDispatcher().listeners.contains(follower));
    }

    @Test
    void hoverTakenOffOnceTheMouseHasLeft() {
        new App();
        HoverTable table = new FileListPanel(dir.toFile()).table;
        table.setHoverRow(2);
        new HoverResetScheduler(table).run();
        assertEquals(-1, table.getHoverRow());
    }
}
