/*
 * Listener told both the old and the new value of a change.
 */
package com2;

import java.util.EventListener;

public interface ValueChangeListener<T> extends EventListener {
    void valueChanged(T oldVal, T newVal);
}
