package com2;

/**
 * Helper class for switch statements against the {@code LayoutMode} enum.
 */
class LayoutModeSwitch
{
    /**
     * An array mapping the {@code ordinal() } of each enum value to the
     * case index used for that value in switch statements.
     */
    static final int[] modeOrdinalMap =
            new int[LayoutMode.values().length];

    static
    {
        try {
            modeOrdinalMap[LayoutMode.list.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinalMap[LayoutMode.roll.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinalMap[LayoutMode.star.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinalMap[LayoutMode.shutter.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinalMap[LayoutMode.fade.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
