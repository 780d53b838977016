package com2;

import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeEvent;

/**
 * Follows the label's "selected" client property: while it is true, the UI paints with its emphasized painter.
 */
class LabelStateListener extends MouseAdapter implements PropertyListener {

    final ManagedLabelUI<?> ui;

    LabelStateListener(ManagedLabelUI<?> ui) {
        this.ui = ui;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("selected".equals(e.getPropertyName())) {
            ui.selected = Boolean.TRUE.equals(e.getNewValue());
            ui.updateComponent();
        }
    }
}
