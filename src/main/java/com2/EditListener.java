package com2;

/**
 * Told when a {@link LineEditor} starts editing ahead of the host, and when its pending edits are dropped.
 */
public interface EditListener {

    void onEdit();

    void onClear();
}
