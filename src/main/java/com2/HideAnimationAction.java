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
  public void actionPerformed(final ActionEvent arg0)
  {
    final ChartSegment[] segments = TextEditorField.getSegments();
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
   * @param arg0
   *          Target
   */
  HideAnimationAction(final AnimatedButton arg0)
  {
    super();
    owner = arg0;
  }

  // ------------------------------------------------------------------------
  // Members
  // ------------------------------------------------------------------------

  final AnimatedButton owner;
}
