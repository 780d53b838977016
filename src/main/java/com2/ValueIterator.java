/*
 * Iterates a HashTable's values by returning each entry's value field from the shared bucket walk;
 * the marker argument is ignored.
 */
package com2;

final class ValueIterator extends BaseHashIterator {
    final HashTable map4;

    private ValueIterator(HashTable map) {
        super(map);
        this.map4 = map;
    }

    @Override // com2.BaseHashIterator
    public Object next() {
        return nextNode().value;
    }

    ValueIterator(HashTable map, AccessMarker marker) {
        this(map);
    }
}
