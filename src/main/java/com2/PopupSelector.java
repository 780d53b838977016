package com2;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A row of {@link PopupItem}s; selecting one shows its menu under it.
 */
public class PopupSelector extends JPanel {

    private static final long serialVersionUID = 1L;

    public PopupSelector() {
        super(new FlowLayout(FlowLayout.LEADING, 0, 0));
    }

    void selectItem(PopupItem item) {
        item.setSelected(true);
        item.menu.show(item, 0, item.getHeight());
    }
}
