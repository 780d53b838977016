package com2;

import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;

/**
 * Holds its component only through a weak reference and registers it with HandlerRegistry each
 * time it is added to an ancestor hierarchy. This listener alone therefore does not keep the
 * component reachable.
 */
class WeakComponentListener extends AncestorListenerBase {
    final WeakReference reference;

    WeakComponentListener(WeakReference reference) {
        this.reference = reference;
    }

    public void ancestorAdded(AncestorEvent event) {
        HandlerRegistry.register((JComponent)this.reference.get());
    }
}
