package com2;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.Map;

/**
 * An entry of a {@link SoftValueMap}: it holds its value strongly while it is in use, and setting
 * its value puts the new value into the map.
 */
class SoftEntry<K, V> extends AbstractMap.SimpleEntry<K, V> {

    private final SoftValueMap<K, V> map;

    SoftEntry(SoftValueMap<K, V> map, Map.Entry<K, SoftReference<V>> entry, V value) {
        super(entry.getKey(), value);
        this.map = map;
    }

    @Override
    public V setValue(V value) {
        super.setValue(value);
        return map.put(getKey(), value);
    }
}
