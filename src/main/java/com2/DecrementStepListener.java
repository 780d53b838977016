package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that decrements the current step progress and revalidates the panel.
 * If the progress is already at the lowest limit, the panel is collapsed and the animation is started.
 */
class DecrementStepListener
    implements ActionListener
{
    /** The panel whose progress is changed. */
    final BoxChild panel;

    /** Constructs a new listener for the panel specified. */
    DecrementStepListener(BoxChild boxChild)
    {
        panel = boxChild;
    }

    /** Decrements the current progress if it is above zero; collapses and starts animating otherwise. */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        String tag = BoxChild.currentTag();
        if (panel.progress > 0.0f)
        {
            panel.progress = Math.max(0.0f, panel.progress - panel.step);
            panel.revalidate();
            if (tag == null)
                return;
        }
        panel.progress = 0.0f;
        panel.collapse();
        panel.animator.start();
    }
}
