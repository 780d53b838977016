/*
 * Commits the field: it moves focus away, prepares the field's own pop-up selector, then selects
 * the field's pop-up item in it.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitFieldAction implements ActionListener
{

  @Override
  public void actionPerformed(final ActionEvent event)
  {
    owner.transferFocus();
    ComponentHelper.configure(owner.popupSelector);
    owner.popupSelector.selectItem(owner.popupItem);
  }

  CommitFieldAction(final TextEditorField owner)
  {
    super();
    this.owner = owner;
  }

  final TextEditorField owner;
}
