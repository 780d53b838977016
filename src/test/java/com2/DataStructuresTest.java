package com2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataStructuresTest {

    @Test
    void directoriesComeFirstThenFilesByNameIgnoringCase(@TempDir Path dir) throws Exception {
        File b = Files.createFile(dir.resolve("b.txt")).toFile();
        File a = Files.createFile(dir.resolve("A.txt")).toFile();
        File z = Files.createDirectory(dir.resolve("z")).toFile();
        File missing = dir.resolve("missing").toFile();
        List<File> files = Arrays.asList(missing, b, z, a);
        files.sort(new DirectoryFirstFileComparator());
        assertEquals(Arrays.asList(z, a, b, missing), files);
    }

    @Test
    void removingAnElementDropsItsFirstOccurrenceAndAnAbsentOneLeavesTheArray() {
        String b = "b";
        String[] array = {"a", b, "c", b};
        assertArrayEquals(new String[] {"a", "c", b}, ArrayUtils.removeElement(array, b));
        assertSame(array, ArrayUtils.removeElement(array, "d"));
    }

    @Test
    void connectingNodesMakesOneEdgeSeenFromBothEnds() {
        GraphNode<String> from = new GraphNode<String>("from");
        GraphNode<String> to = new GraphNode<String>("to");
        assertEquals(from, from.connect(to));
        GraphEdge edge = from.outgoing.iterator().next();
        assertTrue(to.incoming.contains(edge) && edge.from == from && edge.to == to);
        assertTrue(from.incoming.isEmpty() && to.outgoing.isEmpty());
        assertEquals("to", to.toString());
    }

    @Test
    void softValueMapKeepsReplacesAndRemovesValues() {
        SoftValueMap<String, String> map = new SoftValueMap<String, String>();
        assertNull(map.put("k", "one"));
        assertEquals("one", map.put("k", "two"));
        Map.Entry<String, String> entry = map.entrySet().iterator().next();
        assertEquals("two", entry.setValue("three"));
        assertEquals("three", map.get("k"));
        assertEquals(1, map.size());
        assertEquals("three", map.remove("k"));
        assertTrue(map.isEmpty());
    }
}
