/*
 * Orders plugins by their position in the owning PluginManager's modules list, so a sort keeps
 * that list's order.
 */
package com2;

import java.util.Comparator;

class IndexComparator
    implements Comparator
{

    IndexComparator(PluginManager pluginManager)
    {
        owner = pluginManager;
    }

    public int compare(Plugin a, Plugin b)
    {
        // A plugin missing from modules gets indexOf -1, so it sorts before every listed plugin.
        return Integer.valueOf(owner.modules.indexOf(a)).compareTo(Integer.valueOf(owner.modules.indexOf(b)));
    }

    @Override
    public int compare(Object first, Object second)
    {
        return compare((Plugin)first, (Plugin)second);
    }

    final PluginManager owner;
}
