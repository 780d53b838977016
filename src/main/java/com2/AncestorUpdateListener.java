package com2;

import javax.swing.event.AncestorEvent;

/**
 * On addition to a hierarchy, refreshes the content panel and then reapplies its current content
 * through setContent with false as the flag.
 */
class AncestorUpdateListener extends AncestorListenerBase{
    final ContentPanel target;

    AncestorUpdateListener(ContentPanel target) {
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        this.target.refresh();
        ContentPanel.setContent(this.target, ContentPanel.getContent(this.target), false);
    }
}
