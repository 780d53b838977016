/*
 * Calls updateStyle on its StyledScrollBarUI for every property change, whatever property changed.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ScrollBarPropertyListener
        implements PropertyChangeListener {

    final StyledScrollBarUI owner;

    ScrollBarPropertyListener(StyledScrollBarUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        owner.updateStyle();
    }

}
