package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class BindingTest {

    @Test
    void comboBoxFollowsItsModelBothWays() {
        JComboBox<String> combo = new JComboBox<String>(new String[] {"a", "b", "c"});
        ValueModel model = new ValueModel(2);
        ComboBoxBinding binding = new ComboBoxBinding(model);
        binding.setComponent(combo);
        assertEquals(2, combo.getSelectedIndex());
        combo.setSelectedIndex(1);
        assertEquals(1, model.getValue());
        model.setValue(7);
        assertEquals(1, combo.getSelectedIndex());
        model.setValue(null);
        assertEquals(-1, binding.getValue());
        binding.setComponent(null);
        combo.setSelectedIndex(0);
        assertEquals(null, model.getValue());
    }

    @Test
    void valueComponentFollowsItsModelBothWays() {
        KeyChordField field = new KeyChordField();
        ValueModel model = new ValueModel(new ComponentValue(false, true, false, KeyEvent.VK_F4));
        new ChangeBinding(model).setComponent(field);
        assertEquals("Alt+F4", field.getText());
        KeyEvent press = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_X, 'X');
        for (KeyListener l : field.getKeyListeners()) l.keyPressed(press);
        assertEquals("Shift+X", model.getValue().toString());
    }
}
