package com2;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A label whose text can be made bold.
 */
public class StyledLabel extends JLabel {

    private static final long serialVersionUID = 1L;

    public StyledLabel(String text) {
        super(text);
    }

    public void setBold(boolean bold) {
        setFont(getFont().deriveFont(bold ? Font.BOLD : Font.PLAIN));
    }
}
