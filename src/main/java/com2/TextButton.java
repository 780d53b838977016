package com2;

import java.awt.Cursor;

import javax.swing.JButton;

/**
 * A button that shows only its text: no frame, no filled background, a hand cursor.
 */
public class TextButton extends JButton {

    private static final long serialVersionUID = 1L;

    public TextButton(String text) {
        super(text);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
