/*
 * Gives a clickable field a keyboard press: the close or select binding shows it pressed while
 * held and fires it on release.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TogglePressAdapter extends KeyAdapter {

    final ClickableField field;

    TogglePressAdapter(ClickableField field) {
        this.field = field;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (field.isEnabled() && (KeyBindings.CLOSE_KEY.matches(e) || KeyBindings.SELECT_KEY.matches(e))) {
            ClickableField.setPressed(field, true);
            field.repaint();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        int[] flags = ClickableField.pulseView();
        if (KeyBindings.CLOSE_KEY.matches(e) || KeyBindings.SELECT_KEY.matches(e)) {
            // The pressed state is cleared even if the field was disabled meanwhile, so it does
            // not stay drawn as pressed.
            ClickableField.setPressed(field, false);
            if (field.isEnabled()) {
                // Only an enabled field fires.
                field.fire();
                if (flags != null) return;
            }
            field.repaint();
        }
    }

}
