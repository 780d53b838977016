/*
 * Forwards every property change to the wrapped RolloverFade's modelChanged, ignoring what changed
 * in the event.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ModelChangeListener implements PropertyChangeListener {
    final RolloverFade fade;

    ModelChangeListener(RolloverFade fade) {
        this.fade = fade;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        this.fade.modelChanged();
    }
}
