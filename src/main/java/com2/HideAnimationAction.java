/*
 * Timer step for a hiding animation: each tick lowers the button's progress by 0.1 and repaints;
 * once progress falls to zero or below, the button is reset and its own timer stopped.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import m.ChartSegment;

/**
 * Sets up the hide animation action.
 */
class HideAnimationAction
  implements ActionListener
{

  // ------------------------------------------------------------------------
  // Methods
  // ------------------------------------------------------------------------


  /** Handles the action. */
  @Override
  public void actionPerformed(final ActionEvent event)
  {
    final ChartSegment[] segments = TextEditorField.getSegments();
    // Example: from 0.25 the ticks give about 0.15, then 0.05, then -0.05, and that third tick
    // takes the reset path.
    owner.progress = owner.progress - (float) 0.1;
    if (owner.progress > 0)
    {
      owner.repaint();
      if (segments != null) return;
    }
    owner.reset();
    owner.timer.stop();
  }

  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------


  /**
   * Constructor
   *
   * @param button
   *          Target
   */
  HideAnimationAction(final AnimatedButton button)
  {
    super();
    owner = button;
  }

  // ------------------------------------------------------------------------
  // Members
  // ------------------------------------------------------------------------

  final AnimatedButton owner;
}
