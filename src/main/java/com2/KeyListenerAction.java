package com2;

import java.awt.event.KeyEvent;

class KeyListenerAction implements KeyAction
{

  @Override
  public void handleKey(final KeyEvent data)
  {
    owner.cancelEdit();
  }

  KeyListenerAction(final TextEditorField arg0)
  {
    super();
    owner = arg0;
  }

  final TextEditorField owner;
}
