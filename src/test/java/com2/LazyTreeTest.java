package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LazyTreeTest {

    @TempDir
    Path dir;
    ChildTreeController tree;

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            SwingUtilities.invokeAndWait(() -> { });
        }
        assertTrue(done.getAsBoolean());
    }

    static String labels(DefaultMutableTreeNode node) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < node.getChildCount(); i++) {
            labels.add(((ChildItem) node.getChildAt(i)).getLabel());
        }
        return String.join(",", labels);
    }

    String selectedKey() {
        return tree.getSelectionPath() == null ? null : ((NamedBase) tree.getSelectionPath().getLastPathComponent()).getKey();
    }

    @BeforeEach
    void files() throws Exception {
        Files.createDirectories(dir.resolve("b/inner"));
        Files.writeString(dir.resolve("b/inner/c.txt"), "c");
        Files.writeString(dir.resolve("a.txt"), "a");
        Files.writeString(dir.resolve(".hidden"), "h");
        SwingUtilities.invokeAndWait(() -> tree = new ChildTreeController(dir.toFile()));
        waitFor(() -> tree.getRootNode().isLoaded());
    }

    @Test
    void theRootLoadsAtOnceFoldersFirstWithoutHiddenFiles() throws Exception {
        assertEquals("b,a.txt", labels(tree.getRootNode()));
        ChildItem b = (ChildItem) tree.getRootNode().getChildAt(0);
        assertFalse(b.isLoaded());
        SwingUtilities.invokeAndWait(() -> tree.expandPath(b.getRef()));
        waitFor(() -> b.getChildCount() == 1);
        assertTrue(tree.isExpanded(b.getRef()));
    }

    @Test
    void aFolderDroppedOntoTheTreeIsFoundByItsNamesThenLoadedExpandedAndSelected() throws Exception {
        File inner = dir.resolve("b/inner").toFile();
        SwingUtilities.invokeAndWait(() ->
                ((FileTransferHandler) tree.getTransferHandler()).importTransferable(new FileListTransferable(inner)));
        waitFor(() -> inner.getAbsolutePath().equals(selectedKey()));
        assertTrue(tree.isExpanded(tree.getSelectionPath()));
        assertEquals("c.txt", labels((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()));
    }

    @Test
    void aFolderThatCannotBeListedEndsLoadedWithoutChildren() throws Exception {
        ChildItem b = (ChildItem) tree.getRootNode().getChildAt(0);
        Files.delete(dir.resolve("b/inner/c.txt"));
        Files.delete(dir.resolve("b/inner"));
        Files.delete(dir.resolve("b"));
        SwingUtilities.invokeAndWait(() -> tree.loadChildrenAsync(b));
        waitFor(() -> b.isLoaded());
        assertEquals(LoadState2.failed, b.loadState);
        assertEquals(0, b.getChildCount());
    }

    @Test
    void aFileFromElsewhereIsAddedAtTheTop(@TempDir Path other) throws Exception {
        File outside = Files.writeString(other.resolve("x.txt"), "x").toFile();
        SwingUtilities.invokeAndWait(() -> tree.openFile(outside, true));
        waitFor(() -> outside.getAbsolutePath().equals(selectedKey()));
        assertEquals("x.txt,b,a.txt", labels(tree.getRootNode()));
    }

    @Test
    void aKeyChainExpandsDownToItsLastNodeAndRecursiveExpandsItsChildren() throws Exception {
        List<String> keys = new ArrayList<String>(List.of(dir.resolve("b").toString()));
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        NodeCallback callback = new NodeCallback() {
            public void onStart(NamedBase node) {
                calls.add("start " + node);
            }

            public void onFinish(NamedBase node) {
                calls.add("finish " + node);
            }
        };
        SwingUtilities.invokeAndWait(() -> tree.expandChildren(tree.getRootNode(), keys, true, true, callback));
        waitFor(() -> tree.findNode(dir.resolve("b/inner").toString()) != null
                && tree.isExpanded(tree.findNode(dir.resolve("b/inner").toString()).getRef()));
        assertEquals(dir.resolve("b").toString(), selectedKey());
        assertEquals(List.of("start " + tree.getRootNode(), "finish b"), calls);
    }

    @Test
    void renamingAFileInPlaceRenamesItAndReloadsItsFolder() throws Exception {
        ChildItem a = (ChildItem) tree.getRootNode().getChildAt(1);
        SwingUtilities.invokeAndWait(() -> {
            tree.startEditingAtPath(a.getRef());
            for (Component c : tree.getComponents()) {
                if (c instanceof java.awt.Container && ((java.awt.Container) c).getComponentCount() > 0
                        && ((java.awt.Container) c).getComponent(0) instanceof JTextField) {
                    ((JTextField) ((java.awt.Container) c).getComponent(0)).setText("0.txt");
                }
            }
            tree.stopEditing();
        });
        waitFor(() -> labels(tree.getRootNode()).equals("b,0.txt") && tree.getRootNode().getChildAt(1) != a);
        assertTrue(dir.resolve("0.txt").toFile().exists());
    }

    @Test
    void theFilterKeepsMatchesAndTheFoldersAboveLoadedMatches() {
        DefaultChildItemFilter filter = new DefaultChildItemFilter();
        ChildItem b = (ChildItem) tree.getRootNode().getChildAt(0);
        ChildItem a = (ChildItem) tree.getRootNode().getChildAt(1);
        b.add(new ChildItem(dir.resolve("b/inner").toFile()));
        filter.setFilterText("NER");
        assertTrue(filter.accept(b));
        assertFalse(filter.accept(a));
        filter.setStartsWith(true);
        filter.clearCache();
        assertFalse(filter.accept(b));
        filter.setMatchAllWords(true);
        filter.setFilterText("zz a.");
        filter.clearCache();
        assertTrue(filter.accept(a));
        assertFalse(filter.accept(new ChildItem(dir.resolve(".hidden").toFile())));
    }
}
