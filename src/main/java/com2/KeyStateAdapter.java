/*
 * Records the key chord typed into a KeyChordField, tracking held keys so that the first press of
 * a new chord restarts editing.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyStateAdapter extends KeyAdapter {

    final KeyChordField field;

    KeyStateAdapter(KeyChordField field) {
        this.field = field;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // An empty held-key collection means no key is down, so this press begins a new chord.
        if (KeyChordField.pressedKeys(field).size() == 0) field.startEditing();
        // Boxing keeps add and remove working on the key code as a value; on a List, remove(int)
        // would take an index.
        KeyChordField.pressedKeys(field).add(Integer.valueOf(e.getKeyCode()));
        updateKeyState(e);
        field.refresh();
    }

    @Override
    public void keyReleased(KeyEvent e) {
        KeyChordField.pressedKeys(field).remove(Integer.valueOf(e.getKeyCode()));
        field.refresh();
    }

    private void updateKeyState(KeyEvent e) {
        KeyChordField.setCtrlDown(field, ComponentHelper.isCtrlDown(e));
        KeyChordField.setAltDown(field, ComponentHelper.isAltDown(e));
        KeyChordField.setShiftDown(field, ComponentHelper.isShiftDown(e));
        // Modifier keys only set their flags; with Ctrl then S, Ctrl is down and S becomes the
        // main key.
        if (e.getKeyCode() != KeyEvent.VK_CONTROL && e.getKeyCode() != KeyEvent.VK_ALT && e.getKeyCode() != KeyEvent.VK_SHIFT) {
            KeyChordField.setMainKey(field, Integer.valueOf(e.getKeyCode()));
        }
    }
}
