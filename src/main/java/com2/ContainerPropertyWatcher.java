/*
 * Calls updateStyle on its StyledContainerUI for every property change it receives, whatever
 * property changed and whatever its values.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ContainerPropertyWatcher
        implements PropertyChangeListener {

    final StyledContainerUI owner;

    ContainerPropertyWatcher(StyledContainerUI ui) {
        owner = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        owner.updateStyle();
    }

}
