/*
 * Relays an action event to the owning animated button, together with the action the button holds,
 * so the button's performAction decides what happens.
 */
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
  public void actionPerformed(final ActionEvent event)
  {
    // The button's action field is read when the event fires, not at construction, so replacing
    // the button's action later changes what is forwarded.
    owner.performAction(event, owner.action);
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
  ForwardActionAction(final AnimatedButton button)
  {
    super();
    owner = button;
  }

  // ------------------------------------------------------------------------
  // Members
  // ------------------------------------------------------------------------

  final AnimatedButton owner;
}
