package com2;

import java.awt.Component;

/**
 * A tab of a {@link TabGroup}: a title over a component. Every tab can be dragged to another group.
 */
public class TabItem {

    private final Component component;
    private String title;
    TabGroup group;

    public TabItem(String title, Component component) {
        this.title = title;
        this.component = component;
    }

    public String getTitle() {
        return title;
    }

    /** Renames the tab; its manager's listeners hear of it. */
    public void setTitle(String title) {
        this.title = title;
        if (group != null) {
            group.titleChanged(this);
        }
    }

    public Component getComponent() {
        return component;
    }

    public boolean isDraggable() {
        return true;
    }
}
