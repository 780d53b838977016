package com2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Copies value maps, so that a copy can change without changing the original.
 */
public final class ValueCopier {

    public static <K, V> Map<K, V> copy(Map<K, V> values) {
        return new LinkedHashMap<>(values);
    }
}
