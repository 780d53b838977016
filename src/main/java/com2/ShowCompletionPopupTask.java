/*
 * Runs on the event dispatch thread to fill the completion list with the given matches and show
 * them. It sizes the pop-up to the path field's width and the scroll pane's preferred height,
 * places it just below the field, and shows it if hidden.
 */
package com2;

import java.awt.Point;
import java.util.List;

class ShowCompletionPopupTask implements Runnable
{

  /**
   * Displays the completion pop-up.
   */
  @Override
  public void run()
  {
    PathAutoCompleteListener.getList(owner).setModel(new CompletionListModel(this));
    // At most six rows are visible: ten matches give six rows, and two matches give two.
    PathAutoCompleteListener.getList(owner).setVisibleRowCount(Math.min(items.size(), 6));
    PathAutoCompleteListener.getList(owner).updateUI();
    if (items.size() > 0) PathAutoCompleteListener.getList(owner).setSelectedIndex(0);

    // Get the current location of the path field.
    final Point loc = owner.owner.pathField.getLocationOnScreen();

    // Update the size, location and visibility of the pop-up
    owner.owner.popup.setSize(owner.owner.pathField.getWidth(), PathAutoCompleteListener.getScrollPane(owner).getPreferredSize().height);
    // For a left-to-right field the pop-up's left edge lines up with the field's; otherwise the
    // pop-up's right edge lines up with the field's right edge.
    owner.owner.popup.setLocation(owner.owner.pathField.getComponentOrientation().isLeftToRight() ? loc.x : loc.x + owner.owner.pathField.getWidth() - owner.owner.popup.getWidth(), loc.y + owner.owner.pathField.getHeight());
    if (!owner.owner.popup.isShowing())
    {
      owner.owner.popup.setVisible(true);
      owner.owner.transferFocus();
    }
  }

  ShowCompletionPopupTask(final PathAutoCompleteListener owner,
      final List items)
  {
    super();
    this.owner = owner;
    this.items  = items;
  }

  final List items;
  final PathAutoCompleteListener owner;
}
