/*
 * Reacts only to item removals and hands the removed list to the target ItemsListener's
 * onItemsAdded method; every other event falls through to the adapter's empty handlers.
 */
package com2;

import java.util.List;

class ItemsRemovedForwarder extends ListenerAdapter
{

    ItemsRemovedForwarder(PluginManager pluginManager, ItemsListener listener)
    {
        owner = pluginManager;
        target = listener;
    }

    @Override
    public void onItemsRemoved(List items)
    {
        target.onItemsAdded(items);
    }

    final ItemsListener target;
    final PluginManager owner;
}
