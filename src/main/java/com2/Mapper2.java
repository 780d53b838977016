/*
 * A function that maps one ARG value to a result of type V.
 */
package com2;

public interface Mapper2<ARG, V> {
    V apply(ARG arg);
}
