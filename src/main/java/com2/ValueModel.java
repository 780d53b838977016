package com2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A value that bindings show in their components; it tells its listeners when it changes.
 */
public class ValueModel {

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private Object value;

    public ValueModel(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        Object old = this.value;
        this.value = value;
        changes.firePropertyChange("value", old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }
}
