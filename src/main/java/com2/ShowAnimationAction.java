/*
 * Timer step for a showing animation on the ancestor listener's target: each tick raises the
 * target's progress by 0.1 and repaints. At 1 or above, it clamps progress to exactly 1, repaints
 * once more and stops the animator.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import m.ChartSegment;

/**
 * Sets up the show animation action.
 */
class ShowAnimationAction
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
    // Example: from 0.85 the ticks give about 0.95, then 1.05, which is clamped to 1 before the
    // animator stops.
    owner.target.progress = owner.target.progress + (float) 0.1;
    if (owner.target.progress < 1)
    {
      owner.target.repaint();
      if (segments != null) return;
    }
    // Clamping draws the final frame at full progress instead of overshooting.
    owner.target.progress = 1;
    owner.target.repaint();
    owner.target.animator.stop();
  }

  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------


  /**
   * Constructor
   *
   * @param owner
   *          Target
   */
  ShowAnimationAction(final AncestorShowListener owner)
  {
    super();
    this.owner = owner;
  }

  // ------------------------------------------------------------------------
  // Members
  // ------------------------------------------------------------------------

  final AncestorShowListener owner;
}
