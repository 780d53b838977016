package com2;

import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

/**
 * A toggle button of a {@link PopupSelector} with the menu it shows while selected.
 */
public class PopupItem extends JToggleButton {

    private static final long serialVersionUID = 1L;

    final JPopupMenu menu = new JPopupMenu();

    public PopupItem(String text) {
        super(text);
    }
}
