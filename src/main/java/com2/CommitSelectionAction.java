package com2;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitSelectionAction implements ActionListener
{

  @Override
  public void actionPerformed(final ActionEvent event)
  {
    owner.transferFocus();
    ComponentHelper.configure((Component) panel);
    panel.selectItem(item);
  }

  CommitSelectionAction(final TextEditorField arg0,
      final PopupSelector arg1, final PopupItem arg2)
  {
    super();
    owner = arg0;
    panel = arg1;
    item  = arg2;
  }

  final PopupItem item;
  final PopupSelector panel;
  final TextEditorField owner;
}
