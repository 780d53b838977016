package com.k;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.TypeLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourceTreeTest {

    @TempDir
    Path dir;

    /** The tree of a jar holding com/x/notes.txt and com/x/A.class, built as TypeLoader.addEntryToTree does. */
    private ResourceTree jarTree() throws Exception {
        File jar = dir.resolve("app.jar").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[] {"com/x/notes.txt", "com/x/A.class"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        JarTreeNode root = new JarTreeNode(EntryKind.jarEntry, jar.getName());
        ResourceTree tree = new ResourceTree(root);
        tree.setPath(jar.getAbsolutePath());
        JarTreeNode com = new JarTreeNode(EntryKind.packageEntry, "com", root);
        root.addChild(com);
        JarTreeNode x = new JarTreeNode(EntryKind.packageEntry, "x", com);
        com.addChild(x);
        try (ZipFile zip = new ZipFile(jar)) {
            for (JarTreeNode file : new JarTreeNode[] {new JarTreeNode(EntryKind.fileEntry, "notes.txt", x), new JarTreeNode(EntryKind.classEntry, "A.class", x)}) {
                file.setEntry(zip.getEntry("com/x/" + file.getName()));
                x.addChild(file);
            }
        }
        return tree;
    }

    @Test
    void findsSortsAndReadsEntries() throws Exception {
        ResourceTree tree = jarTree();
        List<String> names = new ArrayList<>();
        for (JarTreeNode node : tree.getSortedChildren(tree.findNode("x")))
            names.add(node.getName());
        assertEquals(List.of("A.class", "notes.txt"), names);
        assertEquals(List.of(tree.findNode("A.class")), tree.findNodes("A.", node -> node.getType() == EntryKind.classEntry));
        assertNull(tree.findNode("app.jar"));
        try (InputStream in = tree.getEntryStream(tree.findNode("notes.txt"))) {
            assertEquals("com/x/notes.txt", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    void buildingAndClassLookupStopAtTypeLoaderInitialisation() throws Exception {
        // TypeLoader decodes its strings from an empty table.
        ResourceTree tree = jarTree();
        assertThrows(LinkageError.class, () -> TypeLoader.buildJarTree(ResourceTree.class));
        assertThrows(LinkageError.class, () -> tree.findNodeForClass(ResourceTree.class));
    }
}
