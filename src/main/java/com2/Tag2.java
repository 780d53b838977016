package com2;

/**
 * Marker interface.
 */
public interface Tag2 {
}
