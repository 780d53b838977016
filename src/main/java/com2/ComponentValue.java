package com2;

import java.awt.event.KeyEvent;

/**
 * The value of a key chord field: the modifiers held and the main key (null while there is none).
 */
public final class ComponentValue {

    final boolean ctrl;
    final boolean alt;
    final boolean shift;
    final Integer key;

    public ComponentValue(boolean ctrl, boolean alt, boolean shift, Integer key) {
        this.ctrl = ctrl;
        this.alt = alt;
        this.shift = shift;
        this.key = key;
    }

    /** The chord as it is written, such as "Ctrl+Shift+S". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (ctrl) text.append(KeyEvent.getKeyText(KeyEvent.VK_CONTROL)).append('+');
        if (alt) text.append(KeyEvent.getKeyText(KeyEvent.VK_ALT)).append('+');
        if (shift) text.append(KeyEvent.getKeyText(KeyEvent.VK_SHIFT)).append('+');
        return key != null ? text.append(KeyEvent.getKeyText(key)).toString() : text.toString();
    }
}
