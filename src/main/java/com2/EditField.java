package com2;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * The text field of a {@link PopupPanel}: a line drawn on the chosen sides only, and an even inset inside it.
 */
public class EditField extends JTextField {

    private int inset = 2;
    private final Insets sides = new Insets(1, 1, 1, 1);

    public EditField() {
        updateBorder();
    }

    public void setAlignment(int alignment) {
        setHorizontalAlignment(alignment);
    }

    public void setInset(int inset) {
        this.inset = inset;
        updateBorder();
    }

    public void setBorderSides(boolean top, boolean left, boolean bottom, boolean right) {
        sides.set(top ? 1 : 0, left ? 1 : 0, bottom ? 1 : 0, right ? 1 : 0);
        updateBorder();
    }

    private void updateBorder() {
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(sides.top, sides.left, sides.bottom, sides.right, Color.GRAY),
                BorderFactory.createEmptyBorder(inset, inset, inset, inset)));
    }
}
