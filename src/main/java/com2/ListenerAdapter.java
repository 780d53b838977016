/*
 * Implements every ModelListener method as a no-op, so subclasses override only the events they
 * handle. It also holds a shared string array, which is created with four null slots when the
 * class is initialized unless one is already present.
 */
package com2;

import java.util.List;

public abstract class ListenerAdapter<T extends Plugin>
    implements ModelListener<T>
{
	
	
	    public ListenerAdapter()
    {
    }

    
    
    static 
    {
        // An array that is already set is kept, and a new one is created only when none exists.
        if(getNames() == null)
            setNames(new String[4]);
    }

    @Override
    public void onValueAdded(String path, boolean recursive)
    {
    }

    @Override
    public void onValueRemoved(String path, boolean recursive)
    {
    }

    @Override
    public void onItemsAdded(List<PluginDescriptor<T>> list)
    {
    }

    @Override
    public void onItemsRemoved(List<T> list)
    {
    }

    
    /**
     * Replaces the array shared by every instance and subclass and stores the given reference as
     * it is.
     */
    public static void setNames(String[] as)
    {
        names = as;
    }

    public static String[] getNames()
    {
        return names;
    }
    private static String names[];
}
