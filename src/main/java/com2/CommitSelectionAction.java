/*
 * Runs the same commit sequence as for the field's own selector, but on a pop-up selector and item
 * supplied at construction.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitSelectionAction implements ActionListener
{

  @Override
  public void actionPerformed(final ActionEvent event)
  {
    // Focus leaves the field before the item is selected.
    owner.transferFocus();
    ComponentHelper.configure(panel);
    panel.selectItem(item);
  }

  CommitSelectionAction(final TextEditorField owner,
      final PopupSelector panel, final PopupItem item)
  {
    super();
    this.owner = owner;
    this.panel = panel;
    this.item  = item;
  }

  final PopupItem item;
  final PopupSelector panel;
  final TextEditorField owner;
}
