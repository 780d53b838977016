package com2;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * A list row drawn as a label, with room around its text and icon.
 */
public class BaseListCellRenderer extends JLabel {

    private static final long serialVersionUID = 1L;

    public void setPadding(int top, int left, int bottom, int right) {
        setBorder(new EmptyBorder(top, left, bottom, right));
    }
}
