/*
 * Single-method callback that takes a value of type T.
 */
package com2;

public interface ValueAcceptor<T> {
    void accept(T val);
}
