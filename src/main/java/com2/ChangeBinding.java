/*
 * Connects a ValueComponent to a ValueModel through the ValueBinding base class. Change events
 * from the component copy its value into the model, and model updates are pushed back into the
 * component.
 */
package com2;

import javax.swing.event.ChangeListener;

public class ChangeBinding extends ValueBinding<ValueComponent, ComponentValue>
{
    /**
     * Kept so that unbind removes the same listener instance that bind added; it is null while
     * unbound.
     */
    private ChangeListener changeListener;

    public ChangeBinding(ValueModel selectedIndexProperty)
    {
        super(selectedIndexProperty);
    }

    @Override
    protected void bind(ValueComponent component)
    {
        // The handler is given this binding, so changes in the component are routed back to it.
        changeListener = new BindingChangeHandler(this);
        component.addChangeListener(changeListener);
    }

    @Override
    protected void unbind(ValueComponent component)
    {
        component.removeChangeListener(changeListener);
        changeListener = null;
    }

    @Override
    protected void updateView(ValueComponent component)
    {
        component.setValue(getModelValue());
    }

    @Override
    protected void updateModel(ValueComponent component)
    {
        setModelValue(component.getValue());
    }
}
