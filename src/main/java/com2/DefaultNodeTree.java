package com2;

/**
 * The text of a tree node: what the node shows.
 */
public class DefaultNodeTree<E> implements Stringifier<E> {

    public String stringify(E value) {
        return String.valueOf(value);
    }
}
