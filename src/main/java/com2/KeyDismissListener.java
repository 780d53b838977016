/*
 * Hides the given component through TooltipFactory on every dispatched key event, whichever key it
 * is.
 */
package com2;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;

class KeyDismissListener implements KeyEventDispatcher2 {
    final JComponent component;
    KeyDismissListener(JComponent component) {
        this.component = component;
    }

    @Override
    public void dispatch(KeyEvent e) {
        TooltipFactory.hide(component);
    }
}
