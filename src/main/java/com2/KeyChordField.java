package com2;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A shortcut field that records a key chord: the Ctrl, Alt and Shift keys held and one main key.
 * The first key pressed after all keys were released, or a double-click, starts a new chord.
 */
public class KeyChordField extends JTextField implements ValueComponent {

    private final Set<Integer> pressedKeys = new HashSet<Integer>();
    private boolean ctrlDown;
    private boolean altDown;
    private boolean shiftDown;
    private Integer mainKey;

    public KeyChordField() {
        super(12);
        setEditable(false);
        setFocusTraversalKeysEnabled(false);
        addKeyListener(new KeyStateAdapter(this));
        addMouseListener(new DoubleClickAdapter(this));
    }

    /** Forgets the last chord and takes the keys that follow. */
    void startEditing() {
        ctrlDown = false;
        altDown = false;
        shiftDown = false;
        mainKey = null;
        requestFocusInWindow();
    }

    /** Shows the chord, telling the change listeners when it is not the one shown before. */
    void refresh() {
        String text = getValue().toString();
        if (!text.equals(getText())) {
            setText(text);
            ChangeEvent event = new ChangeEvent(this);
            for (ChangeListener listener : listenerList.getListeners(ChangeListener.class)) {
                listener.stateChanged(event);
            }
        }
    }

    @Override
    public ComponentValue getValue() {
        return new ComponentValue(ctrlDown, altDown, shiftDown, mainKey);
    }

    @Override
    public void setValue(ComponentValue value) {
        ctrlDown = value != null && value.ctrl;
        altDown = value != null && value.alt;
        shiftDown = value != null && value.shift;
        mainKey = value != null ? value.key : null;
        refresh();
    }

    @Override
    public void addChangeListener(ChangeListener listener) {
        listenerList.add(ChangeListener.class, listener);
    }

    @Override
    public void removeChangeListener(ChangeListener listener) {
        listenerList.remove(ChangeListener.class, listener);
    }

    static Set<Integer> pressedKeys(KeyChordField field) {
        return field.pressedKeys;
    }

    static void setCtrlDown(KeyChordField field, boolean down) {
        field.ctrlDown = down;
    }

    static void setAltDown(KeyChordField field, boolean down) {
        field.altDown = down;
    }

    static void setShiftDown(KeyChordField field, boolean down) {
        field.shiftDown = down;
    }

    static void setMainKey(KeyChordField field, Integer key) {
        field.mainKey = key;
    }
}
