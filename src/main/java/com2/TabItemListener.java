package com2;

/**
 * Told of the tabs a {@link TabManager}'s groups gain, lose and move; asked whether a tab may move.
 */
public interface TabItemListener {

    void itemAdded(TabItem item, TabGroup group, int index);

    void itemRemoved(TabItem item, TabGroup group, int index);

    boolean isItemMovable(TabItem item, TabGroup group, int index);

    void itemMoved(TabItem item, TabGroup group, int index);
}
