/*
 * Listener contract with a single no-argument invoke method, usable anywhere an EventListener is
 * expected.
 */
package com2;

import java.util.EventListener;

public interface Callback extends EventListener {
    void invoke();
}
