package com2;

import java.awt.Cursor;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * A text field drawn as a label, with its own insets; with rollover on, the pointer over it is a hand.
 */
public class CellLabel extends JTextField {

    private final Insets insets = new Insets(0, 0, 0, 0);

    public void setRollover(boolean rollover) {
        setCursor(Cursor.getPredefinedCursor(rollover ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    public void setTopInset(int top) {
        insets.top = top;
        setMargin((Insets) insets.clone());
    }

    public void setLeftInset(int left) {
        insets.left = left;
        setMargin((Insets) insets.clone());
    }

    public void setRightInset(int right) {
        insets.right = right;
        setMargin((Insets) insets.clone());
    }
}
