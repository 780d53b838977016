package com2;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;

class KeyDismissListener implements KeyAction {
    final JComponent component;
    KeyDismissListener(JComponent component) {
        this.component = component;
    }

    @Override
    public void onKey(KeyEvent e) {
        TooltipFactory.hide(component);
    }
}
