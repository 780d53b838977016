/*
 * Callback interface that receives the list of added plugins, typed to a Plugin subtype.
 */
package com2;

import java.util.List;

public interface ItemsListener<T extends Plugin>
{

    public abstract void onItemsAdded(List<T> list);
}
