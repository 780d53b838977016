package com.k;

/**
 * The kinds of entry in a jar tree, in the order {@link NodeOrder} sorts them.
 */
public enum EntryKind {
    jarEntry, packageEntry, javaEntry, classEntry, fileEntry
}
