/*
 * Calls updateStyle on its StyledSliderUI for every property change, whatever property changed.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SliderPropertyWatcher
        implements PropertyChangeListener {

    final StyledSliderUI owner;

    SliderPropertyWatcher(StyledSliderUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        owner.updateStyle();
    }

}
