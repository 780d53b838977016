/*
 * Calls startAnimationFor with the owner and its progress bar on every property change, whatever
 * property changed.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressPropertyListener
        implements PropertyChangeListener {

    final GradientProgressBarUI owner;

    ProgressPropertyListener(GradientProgressBarUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        GradientProgressBarUI.startAnimationFor(owner, GradientProgressBarUI.getProgressBar(owner));
    }

}
