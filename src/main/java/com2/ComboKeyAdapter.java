/*
 * Handles key releases on an enabled popup panel: the confirm binding toggles its popup and the
 * down binding hides it. A disabled panel ignores every key.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import m.ChartSegment;

class ComboKeyAdapter extends KeyAdapter {

    final PopupPanel panel;

    ComboKeyAdapter(PopupPanel popupPanel) {
        panel = popupPanel;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        ChartSegment[] flags = PopupPanel.pulseView();
        if (panel.isEnabled()) {
            if (KeyBindings.CONFIRM_KEY.matches(e)) {
                panel.togglePopup();
                if (flags == null) return;
            }
            if (KeyBindings.DOWN_KEY.matches(e)) panel.hidePopup();
        }
    }
}
