package com2;

import java.util.HashMap;
import java.util.Map;

/**
 * A map that also finds the key of a value.
 */
public class BidirectionalMap<K, V> {

    private final Map<K, V> values = new HashMap<>();
    private final Map<V, K> keys = new HashMap<>();

    public void put(K key, V value) {
        if (values.containsKey(key)) {
            keys.remove(values.get(key));
        }
        values.put(key, value);
        keys.put(value, key);
    }

    public V get(K key) {
        return values.get(key);
    }

    public K getKey(V value) {
        return keys.get(value);
    }

    public boolean containsKey(K key) {
        return values.containsKey(key);
    }

    public boolean containsValue(V value) {
        return keys.containsKey(value);
    }
}
