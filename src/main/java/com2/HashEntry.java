package com2;

import java.util.Map;
import java.util.Objects;

/**
 * A key and its value in a bucket of a {@link HashTable}; {@code next} is the following entry of the bucket.
 */
final class HashEntry implements Map.Entry<Object, Object> {

    final Object key;
    Object value;
    HashEntry next;

    HashEntry(Object key, Object value, HashEntry next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    /** Equal to any map entry with an equal key and value. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Map.Entry && Objects.equals(key, ((Map.Entry<?, ?>) o).getKey())
                && Objects.equals(value, ((Map.Entry<?, ?>) o).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
