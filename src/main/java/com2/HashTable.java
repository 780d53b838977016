package com2;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A hash map of chained buckets. Its key set, values and entry set are views: removing through them, or through
 * their iterators, removes from the map; an iterator fails once the map is changed other than through it.
 */
class HashTable extends AbstractMap<Object, Object> {

    HashEntry[] table = new HashEntry[16];
    int count;
    int modCount;

    private static int indexFor(Object key, int length) {
        int h = Objects.hashCode(key);
        return (h ^ h >>> 16) & length - 1;
    }

    HashEntry getEntry(Object key) {
        for (HashEntry e = table[indexFor(key, table.length)]; e != null; e = e.next) {
            if (Objects.equals(e.key, key)) {
                return e;
            }
        }
        return null;
    }

    @Override
    public Object get(Object key) {
        HashEntry e = getEntry(key);
        return e == null ? null : e.value;
    }

    @Override
    public boolean containsKey(Object key) {
        return getEntry(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        for (HashEntry bucket : table) {
            for (HashEntry e = bucket; e != null; e = e.next) {
                if (Objects.equals(e.value, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object put(Object key, Object value) {
        HashEntry e = getEntry(key);
        if (e != null) {
            return e.setValue(value);
        }
        if (count >= table.length * 3 / 4) {
            HashEntry[] old = table;
            table = new HashEntry[old.length * 2];
            for (HashEntry bucket : old) {
                for (HashEntry next, moved = bucket; moved != null; moved = next) {
                    next = moved.next;
                    int i = indexFor(moved.key, table.length);
                    moved.next = table[i];
                    table[i] = moved;
                }
            }
        }
        int i = indexFor(key, table.length);
        table[i] = new HashEntry(key, value, table[i]);
        count++;
        modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        HashEntry e = removeEntryForKey(key);
        return e == null ? null : e.value;
    }

    /** Removes the key's entry and returns it; null where the key has none. */
    HashEntry removeEntryForKey(Object key) {
        int i = indexFor(key, table.length);
        for (HashEntry e = table[i], previous = null; e != null; previous = e, e = e.next) {
            if (Objects.equals(e.key, key)) {
                if (previous == null) {
                    table[i] = e.next;
                } else {
                    previous.next = e.next;
                }
                count--;
                modCount++;
                return e;
            }
        }
        return null;
    }

    /** Removes the entry only where the map holds an equal one (same key and value); returns it, else null. */
    HashEntry removeMapping(Object o) {
        if (!(o instanceof Map.Entry)) {
            return null;
        }
        Object key = ((Map.Entry<?, ?>) o).getKey();
        HashEntry found = getEntry(key);
        return found != null && found.equals(o) ? removeEntryForKey(key) : null;
    }

    @Override
    public void clear() {
        Arrays.fill(table, null);
        count = 0;
        modCount++;
    }

    @Override
    public int size() {
        return count;
    }

    Iterator<Object> keysIterator() {
        return new KeyIterator(this, null);
    }

    Iterator<Object> valuesIterator() {
        return new ValueIterator(this, null);
    }

    Iterator<Map.Entry<Object, Object>> entriesIterator() {
        return new EntryIterator(this, null);
    }

    @Override
    public Set<Object> keySet() {
        return new KeySet(this, null);
    }

    @Override
    public Collection<Object> values() {
        return new MapValues(this, null);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new EntrySet(this, null);
    }
}
