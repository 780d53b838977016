/*
 * Clears the selection of the field's pop-up item whenever the pop-up menu is hidden or canceled;
 * opening the menu changes nothing.
 */
package com2;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupCloseListener implements PopupMenuListener
{

  @Override
  public void popupMenuWillBecomeVisible(final PopupMenuEvent e)
  {
  }

  /**
   * Both closing callbacks deselect, so either way of dismissing the menu unselects the item.
   */
  @Override
  public void popupMenuWillBecomeInvisible(final PopupMenuEvent e)
  {
    owner.popupItem.setSelected(false);
  }

  @Override
  public void popupMenuCanceled(final PopupMenuEvent e)
  {
    owner.popupItem.setSelected(false);
  }

  PopupCloseListener(final TextEditorField owner)
  {
    super();
    this.owner = owner;
  }

  final TextEditorField owner;
}
