package com2;

/**
 * The side that sliding blocks come in from.
 */
public enum Side {
    random, left, right
}
