package com2;

/**
 * How the load of a node's children ended.
 */
public enum LoadState2 {
    loaded, failed
}
