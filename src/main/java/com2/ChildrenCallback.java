package com2;

import java.util.List;

/**
 * Receives the children that a source loaded for a node, or why it could not.
 */
public interface ChildrenCallback<E> {

    void onLoaded(List<E> children);

    void onFailed(Throwable cause);
}
