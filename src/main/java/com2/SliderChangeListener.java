/*
 * Repaints the owner's repaint target on every change event, whatever changed.
 */
package com2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener
        implements ChangeListener {

    final StyledSliderUI owner;

    SliderChangeListener(StyledSliderUI owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent ce) {
        StyledSliderUI.repaintTarget(owner).repaint();
    }

}
