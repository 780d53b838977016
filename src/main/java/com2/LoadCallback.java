package com2;

import java.util.List;

/**
 * Told of every load of a tree's nodes until the tree removes it: the node's children, or why they failed.
 */
public abstract class LoadCallback<E extends NamedBase> {

    public abstract void onSuccess(E node, List<E> children);

    public abstract void onError(E node, Throwable cause);
}
