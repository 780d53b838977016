package com2;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class ComboBoxBinding extends ComponentBinding<JComboBox, Integer>
{
    private ActionListener actionListener;

    public ComboBoxBinding(PropertyModel selectedIndexProperty)
    {
        super(selectedIndexProperty);
    }

    @Override
    public Integer getValue()
    {
        Integer value = super.getValue();
        return value != null ? value : -1;
    }

    @Override
    protected void attach(JComboBox component)
    {
        actionListener = new ComboBoxActionHandler(this);
        component.addActionListener(actionListener);
    }

    @Override
    protected void detach(JComboBox component)
    {
        component.removeActionListener(actionListener);
        actionListener = null;
    }

    @Override
    protected void pushValue(JComboBox component)
    {
        Integer index = getCurrentValue();
        if (index != null && index >= 0 && component.getModel().getSize() > index)
            if (component.getSelectedIndex() != index)
                component.setSelectedIndex(index);
    }

    @Override
    protected void pullValue(JComboBox component)
    {
        setValue(component.getSelectedIndex());
    }
}
