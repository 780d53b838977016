package com2;

final class ValueIterator extends BaseHashIterator {
    final HashTable map4;

    private ValueIterator(HashTable m) {
        super(m);
        this.map4 = m;
    }

    @Override // com2.BaseHashIterator
    public Object next() {
        return nextNode().value;
    }

    ValueIterator(HashTable m, AccessMarker marker) {
        this(m);
    }
}
