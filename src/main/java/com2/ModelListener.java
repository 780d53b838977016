/*
 * Callback interface for a plugin model. Value additions and removals report a path with a
 * recursive flag, and item additions and removals report lists of descriptors or plugins.
 */
package com2;

import java.util.List;

public interface ModelListener<T extends Plugin>
{

    public abstract void onValueAdded(String path, boolean recursive);

    public abstract void onValueRemoved(String path, boolean recursive);

    public abstract void onItemsAdded(List<PluginDescriptor<T>> list);

    public abstract void onItemsRemoved(List<T> list);
}
