package com2;

class ValueAddedForwarder extends ListenerAdapter
{

    ValueAddedForwarder(PluginManager pluginManager, ValueListener listener)
    {
        owner = pluginManager;
        target = listener;
    }

    @Override
    public void onValueAdded(String s, boolean flag)
    {
        target.valueChanged(s, flag);
    }

    final ValueListener target;
    final PluginManager owner;
}
