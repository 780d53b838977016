/*
 * Forwards only value-added events, passing the value and flag unchanged to a ValueListener's
 * valueChanged; every other event keeps the adapter's empty handler.
 */
package com2;

class ValueAddedForwarder extends ListenerAdapter
{

    ValueAddedForwarder(PluginManager pluginManager, ValueListener listener)
    {
        owner = pluginManager;
        target = listener;
    }

    @Override
    public void onValueAdded(String value, boolean flag)
    {
        target.valueChanged(value, flag);
    }

    final ValueListener target;
    final PluginManager owner;
}
