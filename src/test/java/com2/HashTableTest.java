package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class HashTableTest {

    static HashTable table(int size) {
        HashTable table = new HashTable();
        for (int i = 0; i < size; i++) {
            table.put("k" + i, i);
        }
        return table;
    }

    @Test
    void theViewsIterateEveryEntryAndRemoveFromTheTable() {
        HashTable table = table(100);
        Set<Object> values = new HashSet<>(table.values());
        assertEquals(100, values.size());
        for (Iterator<Object> keys = table.keySet().iterator(); keys.hasNext();) {
            if (!keys.next().equals("k7")) {
                keys.remove();
            }
        }
        assertEquals(Map.of("k7", 7), table);
        assertTrue(table.entrySet().contains(new SimpleEntry<Object, Object>("k7", 7)));
        assertTrue(table.values().contains(7));
        table.values().clear();
        assertTrue(table.isEmpty());
    }

    @Test
    void viewsRemoveOnlyWhatTheTableHolds() {
        HashTable table = table(3);
        assertFalse(table.entrySet().remove(new SimpleEntry<Object, Object>("k1", 2)));
        assertTrue(table.entrySet().remove(new SimpleEntry<Object, Object>("k1", 1)));
        assertFalse(table.keySet().remove("k1"));
        assertTrue(table.keySet().remove("k2"));
        assertEquals(Map.of("k0", 0), table);
    }

    @Test
    void anIteratorFailsOnceTheTableChangesBesideIt() {
        HashTable table = table(3);
        Iterator<Map.Entry<Object, Object>> entries = table.entrySet().iterator();
        entries.next();
        table.put("other", 1);
        assertThrows(ConcurrentModificationException.class, entries::next);
        Iterator<Object> keys = table.keySet().iterator();
        assertThrows(IllegalStateException.class, keys::remove);
    }
}
