package com2;

/**
 * The kinds of property entry; a parent is looked up among the entries of the same kind.
 */
public enum PropertyKind {
    style, color, border
}
