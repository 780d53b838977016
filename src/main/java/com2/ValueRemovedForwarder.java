package com2;

class ValueRemovedForwarder extends ListenerAdapter
{

    ValueRemovedForwarder(PluginManager pluginManager, ValueListener listener)
    {
        owner = pluginManager;
        target = listener;
    }

    @Override
    public void onValueRemoved(String s, boolean flag)
    {
        target.valueChanged(s, flag);
    }

    final ValueListener target;
    final PluginManager owner;
}
