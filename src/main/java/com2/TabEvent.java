package com2;

/**
 * The moment a tab of a {@link TabManager} changed: the tab, its group and when.
 */
public class TabEvent {

    private final TabItem item;
    private final TabGroup group;
    private final long time = System.currentTimeMillis();

    public TabEvent(TabItem item, TabGroup group) {
        this.item = item;
        this.group = group;
    }

    public TabItem getItem() {
        return item;
    }

    public TabGroup getGroup() {
        return group;
    }

    public long getTime() {
        return time;
    }
}
