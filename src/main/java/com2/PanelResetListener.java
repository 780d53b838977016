package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that resets the state of the panel when an action is performed.
 */
class PanelResetListener
        implements ActionListener
{
    /** The panel this listener resets. */
    final BoxChild panel;

    /** Creates a new listener for the panel specified. */
    PanelResetListener(BoxChild boxChild)
    {
        panel = boxChild;
    }

    /** Resets the panel and refreshes it. */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        panel.reset();
        panel.refresh();
    }
}
