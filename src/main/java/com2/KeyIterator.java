/*
 * Iterates a HashTable's keys by returning the key of each entry from the shared bucket walk; the
 * marker argument is ignored.
 */
package com2;

final class KeyIterator extends BaseHashIterator {
    final HashTable map3;

    private KeyIterator(HashTable m) {
        super(m);
        this.map3 = m;
    }

    @Override // com2.BaseHashIterator
    public Object next() {
        return nextNode().getKey();
    }

    KeyIterator(HashTable m, AccessMarker marker) {
        this(m);
    }
}
