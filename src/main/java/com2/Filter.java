package com2;

/**
 * Decides which items to keep.
 */
public interface Filter<T> {

    boolean accept(T item);
}
