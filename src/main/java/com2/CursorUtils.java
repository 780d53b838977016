/*
 * Holds no state or methods; the private constructor blocks instantiation.
 */
package com2;

public final class CursorUtils {

    private CursorUtils() {
    }
}
