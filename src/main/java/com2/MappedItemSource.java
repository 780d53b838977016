/*
 * Serves items from a full list and from a map that groups items by descriptor id. Both
 * collections are supplied by the caller and are returned as stored.
 */
package com2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class MappedItemSource implements ItemSource
{
    MappedItemSource(PluginManager pluginManager, List items, Map itemsByKey)
    {
        owner = pluginManager;
        this.items = items;
        this.itemsByKey = itemsByKey;
    }

    @Override
    public List getItems()
    {
        return items;
    }

    public List getItemsFor(PluginDescriptor entry)
    {
        // The lookup key is the id from the descriptor's information, so descriptors with equal
        // ids share one list.
        List list = (List)itemsByKey.get(entry.getInformation().getId());
        // An unknown id gives the shared immutable empty list instead of null, so callers can
        // iterate without a null check.
        if (list != null)
            return list;
        else
            return Collections.EMPTY_LIST;
    }

    @Override
    public List getItemsFor(Object obj)
    {
        // The Object overload casts to PluginDescriptor, so any other argument type throws
        // ClassCastException.
        return getItemsFor((PluginDescriptor)obj);
    }

    final List items;
    final Map itemsByKey;
    final PluginManager owner;
}
