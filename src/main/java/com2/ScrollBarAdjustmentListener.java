/*
 * Repaints the owner's scroll bar on every adjustment event, without looking at the event's value
 * or type.
 */
package com2;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollBarAdjustmentListener
        implements AdjustmentListener {

    final StyledScrollBarUI owner;

    ScrollBarAdjustmentListener(StyledScrollBarUI owner) {
        this.owner = owner;
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent ae) {
        StyledScrollBarUI.getScrollBar(owner).repaint();
    }

}
