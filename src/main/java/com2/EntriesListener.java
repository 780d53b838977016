package com2;

import java.util.List;

/**
 * Told of the plug-ins a {@link PluginManager} found.
 */
public interface EntriesListener<T extends Plugin> {

    void entriesChanged(List<PluginDescriptor<T>> entries);
}
