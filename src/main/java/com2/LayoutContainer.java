package com2;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * A row of {@link Platform} tabs; pressing a tab selects it.
 */
public class LayoutContainer extends JPanel {

    public LayoutContainer() {
        super(new FlowLayout(FlowLayout.LEADING, 0, 0));
    }

    public Platform addTab(String title, ActionListener listener) {
        Platform tab = new Platform(title, listener);
        tab.addMouseListener(new TabPressHandler(this, tab));
        add(tab);
        return tab;
    }

    void selectTabIndex(int index) {
        for (int i = 0; i < getComponentCount(); i++) {
            ((Platform) getComponent(i)).selected = i == index;
        }
        repaint();
    }
}
