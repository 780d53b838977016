/*
 * Re-runs the panel's layout on each resize; other component events keep ComponentAdapter's empty
 * defaults.
 */
package com2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter extends ComponentAdapter {
    final LabelPanel panel;

    ResizeAdapter(LabelPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        panel.updateLayout();
    }
}
