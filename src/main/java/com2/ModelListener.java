package com2;

import java.util.List;

public interface ModelListener<T extends Plugin>
{

    public abstract void onValueAdded(String s, boolean flag);

    public abstract void onValueRemoved(String s, boolean flag);

    public abstract void onItemsAdded(List<PluginDescriptor<T>> list);

    public abstract void onItemsRemoved(List<T> list);
}
