/*
 * Iterates a HashTable's entries, returning each HashEntry from the shared bucket walk as a
 * Map.Entry; the marker argument is ignored.
 */
package com2;

import java.util.Map;

final class EntryIterator extends BaseHashIterator {
    final HashTable map2;

    private EntryIterator(HashTable m) {
        super(m);
        this.map2 = m;
    }

    @Override // com2.BaseHashIterator
    public Map.Entry next() {
        return nextNode();
    }

    EntryIterator(HashTable m, AccessMarker marker) {
        this(m);
    }
}
