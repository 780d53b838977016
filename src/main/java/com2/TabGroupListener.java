package com2;

/**
 * Told when the active group of a {@link TabManager} changes and when its tabs change, are selected,
 * deselected or closed.
 */
public interface TabGroupListener {

    void groupChanged(TabManager manager, TabGroup group, TabEvent momento);

    void tabChanged(TabManager manager, TabEvent momento, TabChange kind);

    void tabSelected(TabManager manager, TabEvent momento);

    void tabDeselected(TabManager manager, TabEvent momento);

    void tabClosed(TabManager manager, TabEvent momento);
}
