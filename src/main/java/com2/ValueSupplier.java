/*
 * Supplies a value of type T on each call to get.
 */
package com2;

public interface ValueSupplier<T> {

    T get();
}
