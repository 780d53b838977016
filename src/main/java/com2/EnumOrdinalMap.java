package com2;

class EnumOrdinalMap
{

    static 
    {
        ordinals = new int[VersionConstraint.values().length];
        try
        {
            EnumOrdinalMap.ordinals[VersionConstraint.before.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            EnumOrdinalMap.ordinals[VersionConstraint.any.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror1) { }
        try
        {
            EnumOrdinalMap.ordinals[VersionConstraint.after.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror2) { }
    }

    EnumOrdinalMap()
    {
    }

    static final int ordinals[];
}
