package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class EditDialogTest {

    final List<String> commits = new ArrayList<String>();

    EditDialog edit(JLabel label) {
        EditDialog dialog = new EditDialog(label, new Rectangle(0, 0, 80, 20), 3, "old", (index, text) -> commits.add(index + ":" + text));
        dialog.setVisible(true);
        dialog.textField.setText("new");
        return dialog;
    }

    @Test
    void escapeCommitsNullAndFocusLossCommitsTheTextOnce() throws Exception {
        JFrame frame = new JFrame();
        JLabel label = new JLabel("item");
        frame.add(label);
        frame.setVisible(true);
        EditDialog dialog = edit(label);
        KeyChordFieldTest.key(dialog.textField, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE, 0);
        assertFalse(dialog.isDisplayable());
        dialog = edit(label);
        FocusEvent lost = new FocusEvent(dialog.textField, FocusEvent.FOCUS_LOST);
        for (FocusListener l : dialog.textField.getFocusListeners()) l.focusLost(lost);
        for (FocusListener l : dialog.textField.getFocusListeners()) l.focusLost(lost);
        assertEquals(List.of("3:null", "3:new"), commits);
        frame.dispose();
    }
}
