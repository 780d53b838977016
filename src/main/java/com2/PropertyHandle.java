package com2;

/**
 * Holds a value read through a {@link PropertyRef}.
 */
public class PropertyHandle<T> {

    final T value;

    public PropertyHandle(T value) {
        this.value = value;
    }
}
