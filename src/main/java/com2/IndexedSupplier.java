package com2;

/**
 * Gives the element for an index.
 */
public interface IndexedSupplier<T> {

    T get(int index);
}
