/*
 * Converts a float value into an int index through a single method.
 */
package com2;

public interface IndexMapper {
    int toIndex(float value);
}
