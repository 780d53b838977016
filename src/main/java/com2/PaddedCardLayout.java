/*
 * Sizes a card container from its visible children, ignoring hidden ones. Width and height maxima
 * are tracked separately, so they may come from different children. Both size methods add the
 * insets and twice each gap.
 */
package com2;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * CardLayout that takes its preferred and minimum sizes from the
 * largest visible component only.
 */
public class PaddedCardLayout extends CardLayout {

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        int w = 0, h = 0;
        // Holding the tree lock keeps the child list and the sizes stable while they are read.
        synchronized(parent.getTreeLock()){
            Insets insets = parent.getInsets();
            for (int i = 0, n = parent.getComponentCount(); i < n; i++) {
                Component c = parent.getComponent(i);
                // With no visible child, the result is just insets plus gaps.
                if (c.isVisible()) {
                    Dimension pd = c.getPreferredSize();
                    if (pd.width > w) w = pd.width;
                    if (pd.height > h) h = pd.height;
                }
            }
            // Example: insets of 5 on each side, hgap 3 and a widest child of 200 give a width of
            // 5 + 5 + 200 + 6 = 216.
            return new Dimension(
                insets.left + insets.right + w + getHgap() * 2,
                insets.top + insets.bottom + h + getVgap() * 2);
        }
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        int w = 0, h = 0;
        synchronized(parent.getTreeLock()){
            Insets insets = parent.getInsets();
            for (int i = 0, n = parent.getComponentCount(); i < n; i++) {
                Component c = parent.getComponent(i);
                if (c.isVisible()) {
                    // Same pass as the preferred size, but using each child's minimum size.
                    Dimension md = c.getMinimumSize();
                    if (md.width > w) w = md.width;
                    if (md.height > h) h = md.height;
                }
            }
            return new Dimension(
                insets.left + insets.right + w + getHgap() * 2,
                insets.top + insets.bottom + h + getVgap() * 2);
        }
    }
}
