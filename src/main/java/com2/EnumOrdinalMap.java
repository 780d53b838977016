/*
 * Builds a table from VersionConstraint ordinals to case numbers: 1 for before, 2 for any, 3 for
 * after, and 0 for any other constant.
 */
package com2;

class EnumOrdinalMap
{

    static 
    {
        // Each assignment below has its own guard, so a missing constant leaves its slot at zero.
        ordinals = new int[VersionConstraint.values().length];
        try
        {
            EnumOrdinalMap.ordinals[VersionConstraint.before.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) { }
        try
        {
            EnumOrdinalMap.ordinals[VersionConstraint.any.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) { }
        try
        {
            EnumOrdinalMap.ordinals[VersionConstraint.after.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) { }
    }

    EnumOrdinalMap()
    {
    }

    /**
     * Indexed by VersionConstraint.ordinal().
     */
    static final int ordinals[];
}
