package com2;

/**
 * Told when the active group of a {@link TabManager} changes and when its tabs change, are selected,
 * deselected or closed.
 */
public interface TabGroupListener {

    void groupChanged(TabManager manager, TabGroup group, TabEvent event);

    void tabChanged(TabManager manager, TabEvent event, TabChange kind);

    void tabSelected(TabManager manager, TabEvent event);

    void tabDeselected(TabManager manager, TabEvent event);

    void tabClosed(TabManager manager, TabEvent event);
}
