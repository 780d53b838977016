package com2;

/**
 * Marker interface for tagging.
 */
public interface Tag {

}
