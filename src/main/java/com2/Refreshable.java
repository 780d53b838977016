/*
 * A listener factory that can also be told to refresh itself on demand.
 */
package com2;

public interface Refreshable extends ListenerFactory{
    void refresh();
}
