/*
 * Moves the slider value against the wheel rotation and clamps the result to the slider's minimum
 * and maximum.
 */
package com2;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class SliderWheelListener
        implements MouseWheelListener {

    final StyledSliderUI owner;

    SliderWheelListener(StyledSliderUI owner) {
        this.owner = owner;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent mwe) {
        // Example with range 0 to 100: value 10 and rotation 1 give 9, while value 99 and rotation
        // -3 give 102, which the clamp turns into 100.
        int value = StyledSliderUI.sliderForValue(owner).getValue() - mwe.getWheelRotation();
        StyledSliderUI.sliderToUpdate(owner).setValue(
                Math.min(Math.max(StyledSliderUI.sliderForMinimum(owner).getMinimum(), value),
                        StyledSliderUI.sliderForMaximum(owner).getMaximum()));
    }

}
