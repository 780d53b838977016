/*
 * Deselects a pop-up item given at construction whenever the pop-up menu hides or is canceled;
 * showing the menu needs no action.
 */
package com2;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupDeselectListener implements PopupMenuListener
{

  @Override
  public void popupMenuWillBecomeVisible(final PopupMenuEvent e)
  {
  }

  @Override
  public void popupMenuWillBecomeInvisible(final PopupMenuEvent e)
  {
    item.setSelected(false);
  }

  @Override
  public void popupMenuCanceled(final PopupMenuEvent e)
  {
    item.setSelected(false);
  }

  /**
   * The item is fixed per listener, so each pop-up can clear its own item.
   */
  PopupDeselectListener(final TextEditorField owner,
      final PopupItem item)
  {
    super();
    this.owner = owner;
    this.item  = item;
  }

  final PopupItem item;
  final TextEditorField owner;
}
