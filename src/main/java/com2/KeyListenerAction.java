/*
 * Cancels the owning field's edit on every dispatched key event, without checking which key it
 * was.
 */
package com2;

import java.awt.event.KeyEvent;

class KeyListenerAction implements KeyEventDispatcher2
{

  @Override
  public void dispatch(final KeyEvent data)
  {
    owner.cancelEdit();
  }

  KeyListenerAction(final TextEditorField field)
  {
    super();
    owner = field;
  }

  final TextEditorField owner;
}
