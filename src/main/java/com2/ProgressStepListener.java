/*
 * Advances the panel's percent by 25 per action event and repaints it, stopping the stepper once
 * percent has reached 100 or getSegments() returns null.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import m.ChartSegment;

class ProgressStepListener implements ActionListener
{
	final ControllerPanel progress;

    ProgressStepListener(ControllerPanel progress)
    {
        this.progress = progress;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
		ChartSegment[] segments = ProgressPanel.getSegments();
		if (progress.percent < 100)
		{
		    // From 0 the events give 25, 50, 75 and 100, and the fifth one stops the stepper.
		    progress.percent += 25;
		    progress.repaint();
		    if (segments != null)
		    {
		        return;
		    }
		}
		progress.stepper.stop();
    }    
}
