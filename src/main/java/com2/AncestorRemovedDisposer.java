package com2;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;

/**
 * When the component leaves its ancestor hierarchy, releases it through ComponentUtil.dispose.
 * Additions and moves are not handled here.
 */
class AncestorRemovedDisposer extends AncestorListenerBase {
    final JComponent component;
    final FileChooserPanel owner;

    AncestorRemovedDisposer(FileChooserPanel owner, JComponent component) {
        this.owner = owner;
        this.component = component;
    }

    public void ancestorRemoved(AncestorEvent event) {
        ComponentUtil.dispose(this.component);
    }
}
