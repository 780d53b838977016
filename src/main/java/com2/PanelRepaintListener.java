package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener that refreshes the layout of the panel on any property change.
 */
class PanelRepaintListener
    implements PropertyChangeListener
{
    /** The panel that this listener belongs to. */
    final BoxChild panel;

    /** Constructs a new listener for the panel specified. */
    PanelRepaintListener(BoxChild boxChild)
    {
        panel = boxChild;
    }

    /** Refreshes the layout of the panel. */
    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
        panel.refreshLayout();
    }
}
