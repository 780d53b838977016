package com2;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * A row of components that follows what is added and removed: it lays itself out again, and repaints the
 * neighbours of a button whose look changes.
 */
public class ContainerPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final ButtonZOrderListener buttonListener = new ButtonZOrderListener(this);

    public ContainerPanel() {
        super(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        addContainerListener(new ContainerChildListener(this, true));
    }

    void trackChild(Component child) {
        if (child instanceof AbstractButton) {
            child.addPropertyChangeListener(buttonListener);
        }
    }

    void untrackChild(Component child) {
        child.removePropertyChangeListener(buttonListener);
    }

    void refresh() {
        revalidate();
        repaint();
    }
}
