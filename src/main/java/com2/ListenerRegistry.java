package com2;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Registers {@link PropertyListener}s on components and takes them off again.
 */
public final class ListenerRegistry {

    private static final Map<PropertyListener, JComponent> components = new HashMap<>();

    public static void register(JComponent component, PropertyListener listener) {
        component.addPropertyChangeListener(listener);
        component.addMouseListener(listener);
        components.put(listener, component);
    }

    public static void unregister(PropertyListener listener) {
        JComponent component = components.remove(listener);
        if (component != null) {
            component.removePropertyChangeListener(listener);
            component.removeMouseListener(listener);
        }
    }
}
