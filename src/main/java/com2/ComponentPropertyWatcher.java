/*
 * Calls updateStyle on its StyledComponentUI for every property change it receives, whatever
 * property changed and whatever its values.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ComponentPropertyWatcher
        implements PropertyChangeListener {

    final StyledComponentUI owner;

    ComponentPropertyWatcher(StyledComponentUI ui) {
        owner = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        owner.updateStyle();
    }

}
