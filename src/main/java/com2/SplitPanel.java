package com2;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Two parts stacked one above the other. A click in the upper half collapses or restores the
 * first part, a click in the lower half the second.
 */
public class SplitPanel extends JPanel {

    final Component first, second;

    public SplitPanel(Component first, Component second) {
        super(new GridLayout(0, 1));
        this.first = first;
        this.second = second;
        add(first);
        add(second);
        addMouseListener(new HalfHeightClickHandler(this));
    }

    static void collapseFirst(SplitPanel panel) {
        toggle(panel, panel.first, panel.second);
    }

    static void collapseSecond(SplitPanel panel) {
        toggle(panel, panel.second, panel.first);
    }

    // The other part is shown again, so that one part always stays.
    private static void toggle(SplitPanel panel, Component part, Component other) {
        part.setVisible(!part.isVisible() || !other.isVisible());
        other.setVisible(true);
        panel.revalidate();
        panel.repaint();
    }
}
