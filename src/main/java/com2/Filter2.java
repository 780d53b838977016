package com2;

/**
 * A filter on values of type T.
 */
public interface Filter2<T> {
    /**
     * @param t
     * @return true if and only if t passes this filter
     */
    boolean matches(T t);
}
