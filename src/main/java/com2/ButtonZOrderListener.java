package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;

/**
 * Listener for buttons that repaints the neighbours of a button in its
 * container when one of the button's properties changes.
 */
class ButtonZOrderListener
        implements PropertyChangeListener
{
    /** The panel that contains the buttons. */
    final ContainerPanel container;

    /** Creates a new listener for the buttons of the panel specified. */
    ButtonZOrderListener(ContainerPanel containerPanel)
    {
        this.container = containerPanel;
    }

    /**
     * Invoked when a property is changed.
     * @param event  describes the property change event.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
        Object source = event.getSource();
        if (source instanceof JButton)
        {
            JButton button = (JButton) source;
            int zOrder = container.getComponentZOrder(button);
            if (zOrder != -1)
            {
                if (zOrder > 0)
                    container.getComponent(zOrder - 1).repaint();

                if (zOrder < container.getComponentCount() - 1)
                    container.getComponent(zOrder + 1).repaint();
            }
        }
    }
}
