package com2;

/**
 * Tells the package constructors of the {@link HashTable} views from their private ones; never made.
 */
final class AccessMarker {

    private AccessMarker() {
    }
}
