package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeInAction
  implements ActionListener
{

  /**
   * Handles the action. Increases the progress of the animation. Once it
   * reaches 100%, it stops the timer.
   */
  @Override
  public void actionPerformed(final ActionEvent event)
  {
    if (owner.view.progress < 1) owner.view.progress = owner.view.progress
        + (float) 0.1;
    owner.view.progress = Math.min(owner.view.progress, (float) 1.0);
    owner.view.repaint();
    if (owner.view.progress >= 1)
      FadeHost.getTimer(owner).stop();
  }

  final FadeHost owner;

  FadeInAction(final FadeHost host)
  {
    super();
    owner = host;
  }
}
