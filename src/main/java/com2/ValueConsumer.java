/*
 * Single-method callback that receives an item of type T.
 */
package com2;

public interface ValueConsumer<T> {
    void accept(T item);
}
