package com2;

/**
 * Decides which items to keep.
 */
public interface Filter<T> {

    boolean accept(T item);

    /**
     * Decides for an item whose type the caller does not know.
     */
    @SuppressWarnings("unchecked")
    default boolean acceptObject(Object item) {
        return accept((T) item);
    }
}
