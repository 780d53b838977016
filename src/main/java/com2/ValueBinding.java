package com2;

import java.beans.PropertyChangeListener;

/**
 * Keeps a component and a value model in step: the model's value is shown in the component, and
 * what the user changes in the component is committed to the model.
 */
public abstract class ValueBinding<C, V> {

    private final ValueModel model;
    private final PropertyChangeListener modelListener = event -> update();
    private C component;
    private boolean updating;

    protected ValueBinding(ValueModel model) {
        this.model = model;
    }

    /** Binds the component, first showing the model's value in it; null unbinds the current one. */
    public void setComponent(C component) {
        if (this.component != null) {
            model.removePropertyChangeListener(modelListener);
            unbind(this.component);
        }
        this.component = component;
        if (component != null) {
            update();
            bind(component);
            model.addPropertyChangeListener(modelListener);
        }
    }

    @SuppressWarnings("unchecked")
    public V getValue() {
        return (V) model.getValue();
    }

    protected V getModelValue() {
        return getValue();
    }

    protected void setModelValue(V value) {
        updating = true;
        try {
            model.setValue(value);
        } finally {
            updating = false;
        }
    }

    /** Takes the component's value into the model. */
    public void commit() {
        if (component != null && !updating) {
            updateModel(component);
        }
    }

    /** The component changed: takes its value into the model. */
    protected void onChange() {
        commit();
    }

    private void update() {
        if (updating) {
            return;
        }
        updating = true;
        try {
            updateView(component);
        } finally {
            updating = false;
        }
    }

    protected abstract void bind(C component);

    protected abstract void unbind(C component);

    protected abstract void updateView(C component);

    protected abstract void updateModel(C component);
}
