/*
 * Receiver for built menu content, taking entries and separators in build order.
 */
package com2;

import org.jetbrains.annotations.NotNull;

public interface MenuSink
{
    void addEntry(@NotNull MenuEntry entry);

    void addSeparator();
}
