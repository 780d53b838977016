package com2;

/**
 * The common type of the listener factories and of the parts they refresh; it has no members of its own.
 */
public interface ListenerFactory {
}
