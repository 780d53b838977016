package com2;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Two views of one thing: the primary repaints when the panel gains the focus, the secondary when
 * it loses it.
 */
public class PairedPanel extends JPanel {

    private final Component primary, secondary;

    public PairedPanel(Component primary, Component secondary) {
        super(new GridLayout(1, 2));
        this.primary = primary;
        this.secondary = secondary;
        add(primary);
        add(secondary);
        setFocusable(true);
        addFocusListener(new RepaintFocusAdapter(this));
    }

    static Component getPrimary(PairedPanel panel) {
        return panel.primary;
    }

    static Component getSecondary(PairedPanel panel) {
        return panel.secondary;
    }
}
