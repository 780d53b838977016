package com2;

/**
 * A step in the life of a notification ({@link Dialog2}, {@link Panel2}), run by its owner: {@code begin()} before
 * and {@code finish()} after; {@code reset()} when the owner closes. Each does nothing unless overridden.
 */
abstract class ManagedAction {

    public void reset() {
    }

    public void begin() {
    }

    public void finish() {
    }
}
