/*
 * Forwards only value-removed events, passing the value and flag unchanged to a ValueListener's
 * valueChanged, the same method the added-value forwarder calls.
 */
package com2;

class ValueRemovedForwarder extends ListenerAdapter
{

    ValueRemovedForwarder(PluginManager pluginManager, ValueListener listener)
    {
        owner = pluginManager;
        target = listener;
    }

    @Override
    public void onValueRemoved(String value, boolean flag)
    {
        target.valueChanged(value, flag);
    }

    final ValueListener target;
    final PluginManager owner;
}
