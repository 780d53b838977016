package com2;

import java.util.Objects;

/**
 * Which group of a {@link TabManager} is active and which of its tabs is selected.
 */
public final class TabSelection {

    private final TabGroup group;
    private final TabItem item;

    public TabSelection(TabGroup group, TabItem item) {
        this.group = group;
        this.item = item;
    }

    public TabGroup getGroup() {
        return group;
    }

    public TabItem getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TabSelection && ((TabSelection) o).group == group && ((TabSelection) o).item == item;
    }

    /** The selected tab's title. */
    @Override
    public String toString() {
        return item == null ? "" : item.getTitle();
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, item);
    }
}
