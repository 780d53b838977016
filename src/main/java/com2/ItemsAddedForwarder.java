/*
 * Reacts only to item additions and passes the added list to an EntriesListener's entriesChanged;
 * every other event keeps the adapter's empty handler.
 */
package com2;

import java.util.List;

class ItemsAddedForwarder extends ListenerAdapter
{

    ItemsAddedForwarder(PluginManager pluginManager, EntriesListener listener)
    {
        owner = pluginManager;
        target = listener;
    }

    @Override
    public void onItemsAdded(List items)
    {
        target.entriesChanged(items);
    }

    final EntriesListener target;
    final PluginManager owner;
}
