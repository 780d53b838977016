package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.junit.jupiter.api.Test;

class KeyChordFieldTest {

    static void key(Component c, int id, int code, int modifiers) {
        KeyEvent e = new KeyEvent(c, id, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            if (id == KeyEvent.KEY_PRESSED) l.keyPressed(e); else l.keyReleased(e);
        }
    }

    static void click(KeyChordField field, int count) {
        MouseEvent e = new MouseEvent(field, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, count, false, MouseEvent.BUTTON1);
        for (MouseListener l : field.getMouseListeners()) l.mouseClicked(e);
    }

    @Test
    void aModifierAloneIsNoMainKeyAndReleasedKeysStartANewChord() {
        KeyChordField field = new KeyChordField();
        key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 0);
        key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 0);
        key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_SHIFT, KeyEvent.SHIFT_DOWN_MASK);
        assertEquals("Shift+", field.getText());
        key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_B, KeyEvent.SHIFT_DOWN_MASK);
        assertEquals("Shift+B", field.getText());
    }

    @Test
    void onlyADoubleClickOnAnEnabledFieldStartsANewChord() {
        KeyChordField field = new KeyChordField();
        field.setValue(new ComponentValue(true, false, false, KeyEvent.VK_Q));
        click(field, 1);
        field.setEnabled(false);
        click(field, 2);
        assertEquals("Ctrl+Q", field.getText());
        field.setEnabled(true);
        click(field, 2);
        assertEquals("", field.getText());
    }
}
