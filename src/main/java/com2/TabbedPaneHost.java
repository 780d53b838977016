package com2;

import javax.swing.JPanel;

/**
 * A panel whose children its {@link RadialLayout} puts on a circle of the host's radius, or stacks in the list
 * mode. A secondary mode, while in use, takes the place of the layout mode.
 */
public class TabbedPaneHost extends JPanel {

    private static final long serialVersionUID = 1L;

    int radius;
    float spacing = 1f;
    LayoutMode layoutMode;
    LayoutMode secondaryMode;
    int centerIndex = -1;
    boolean clockwise = true;
    boolean flipped;
    double arcDegrees = 360;
    double startDegrees;

    public TabbedPaneHost(LayoutMode layoutMode, int radius) {
        super(new RadialLayout());
        this.layoutMode = layoutMode;
        this.radius = radius;
    }

    int getRadius() {
        return radius;
    }

    float getSpacing() {
        return spacing;
    }

    boolean usesSecondaryMode() {
        return secondaryMode != null;
    }

    LayoutMode getSecondaryMode() {
        return secondaryMode;
    }

    LayoutMode getLayoutMode() {
        return layoutMode;
    }

    int getCenterIndex() {
        return centerIndex;
    }

    boolean isClockwise() {
        return clockwise;
    }

    boolean isFlipped() {
        return flipped;
    }

    double getArcDegrees() {
        return arcDegrees;
    }

    double getStartDegrees() {
        return startDegrees;
    }
}
