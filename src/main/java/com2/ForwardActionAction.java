package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event handler.
 */
class ForwardActionAction
  implements ActionListener
{
  // ------------------------------------------------------------------------
  // Methods
  // ------------------------------------------------------------------------


  /** Handles the action. */
  @Override
  public void actionPerformed(final ActionEvent arg0)
  {
    owner.performAction(arg0, owner.action);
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
  ForwardActionAction(final AnimatedButton arg0)
  {
    super();
    owner = arg0;
  }

  // ------------------------------------------------------------------------
  // Members
  // ------------------------------------------------------------------------

  final AnimatedButton owner;
}
