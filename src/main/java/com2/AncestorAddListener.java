/*
 * When the component gains an ancestor, reloads the target table by passing TableView.getRows of
 * the target back into its setRows.
 */
package com2;

import javax.swing.event.AncestorEvent;

class AncestorAddListener extends AncestorListenerBase {
    final TableView target;

    AncestorAddListener(TableView target) {
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        this.target.setRows(TableView.getRows(this.target));
    }
}
