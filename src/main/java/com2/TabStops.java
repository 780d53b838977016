package com2;

/**
 * The columns a tab moves the cursor to.
 */
public interface TabStops {

    /** The next stop after the column, or the last column when there is none. */
    int nextTab(int column);

    void setTabStop(int column);

    void clearTabStop(int column);

    void clearAllTabStops();

    /** Fits the stops to a new width; new columns get the default stops. */
    void resize(int columns);
}
