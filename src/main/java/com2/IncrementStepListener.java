package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that increments the current step progress and revalidates the panel.
 * If the progress is already at the highest limit, the panel is expanded and the animation is started.
 */
class IncrementStepListener
    implements ActionListener
{
    /** The panel whose progress is changed. */
    final BoxChild panel;

    /** Constructs a new listener for the panel specified. */
    IncrementStepListener(BoxChild boxChild)
    {
        panel = boxChild;
    }

    /** Increments the current progress if it is below one; expands and starts animating otherwise. */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        String tag = BoxChild.currentTag();
        if (panel.progress < 1.0f)
        {
            panel.progress = Math.min(1.0f, panel.progress + panel.step);
            panel.revalidate();
            if (tag == null)
                return;
        }
        panel.progress = 1.0f;
        panel.expand();
        panel.animator.start();
    }
}
