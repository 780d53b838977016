/*
 * A function that takes arguments of types T and U and returns an R.
 */
package com2;

public interface BiMapper<T, U, R> {
    R apply(T t, U u);
}
