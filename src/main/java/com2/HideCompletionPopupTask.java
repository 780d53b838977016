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

  HideCompletionPopupTask(final PathAutoCompleteListener arg0)
  {
    super();
    owner = arg0;
  }

  final PathAutoCompleteListener owner;
}
