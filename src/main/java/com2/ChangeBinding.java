package com2;

import javax.swing.event.ChangeListener;

public class ChangeBinding extends ComponentBinding<ValueComponent, ComponentValue>
{
    private ChangeListener changeListener;

    public ChangeBinding(PropertyModel selectedIndexProperty)
    {
        super(selectedIndexProperty);
    }

    @Override
    protected void attach(ValueComponent component)
    {
        changeListener = new BindingChangeHandler(this);
        component.addChangeListener(changeListener);
    }

    @Override
    protected void detach(ValueComponent component)
    {
        component.removeChangeListener(changeListener);
        changeListener = null;
    }

    @Override
    protected void pushValue(ValueComponent component)
    {
        component.setValue(getCurrentValue());
    }

    @Override
    protected void pullValue(ValueComponent component)
    {
        setValue(component.getValue());
    }
}
