package com;

import java.awt.Component;
import java.util.Comparator;

/**
 * Orders the components of one container as they were added to it.
 */
public class ComponentOrder implements Comparator<Component> {

    @Override
    public int compare(Component a, Component b) {
        return Integer.compare(indexOf(a), indexOf(b));
    }

    private static int indexOf(Component c) {
        return c.getParent() == null ? -1 : c.getParent().getComponentZOrder(c);
    }
}
