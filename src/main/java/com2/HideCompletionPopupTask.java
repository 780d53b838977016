/*
 * Runnable queued through invokeLater by the auto-complete listener; it hides the completion
 * pop-up window on the event dispatch thread.
 */
package com2;

class HideCompletionPopupTask implements Runnable
{

  /**
   * Hides the completion pop-up.
   */
  @Override
  public void run()
  {
    owner.owner.popup.setVisible(false);
  }

  HideCompletionPopupTask(final PathAutoCompleteListener listener)
  {
    super();
    owner = listener;
  }

  final PathAutoCompleteListener owner;
}
