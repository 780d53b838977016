/*
 * Binds a JComboBox's selected index to an integer ValueModel. Action events from the combo box
 * write the selection into the model, and model updates select the matching row when the index is
 * in range.
 */
package com2;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class ComboBoxBinding extends ValueBinding<JComboBox, Integer>
{
    private ActionListener actionListener;

    public ComboBoxBinding(ValueModel selectedIndexProperty)
    {
        super(selectedIndexProperty);
    }

    @Override
    public Integer getValue()
    {
        Integer value = super.getValue();
        // A null value is reported as -1, the same number JComboBox uses when nothing is selected.
        return value != null ? value : -1;
    }

    @Override
    protected void bind(JComboBox component)
    {
        actionListener = new ComboBoxActionHandler(this);
        component.addActionListener(actionListener);
    }

    @Override
    protected void unbind(JComboBox component)
    {
        component.removeActionListener(actionListener);
        actionListener = null;
    }

    @Override
    protected void updateView(JComboBox component)
    {
        Integer index = getModelValue();
        // A null index, a negative index or an index past the last row leaves the selection as it
        // is, so setSelectedIndex is never called out of range.
        if (index != null && index >= 0 && component.getModel().getSize() > index)
            if (component.getSelectedIndex() != index)
                component.setSelectedIndex(index);
    }

    @Override
    protected void updateModel(JComboBox component)
    {
        setModelValue(component.getSelectedIndex());
    }
}
