/*
 * Repaints one half of a paired panel on each focus change: the primary component when focus is
 * gained, the secondary one when it is lost.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RepaintFocusAdapter extends FocusAdapter {

    final PairedPanel panel;

    RepaintFocusAdapter(PairedPanel panel) {

        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        PairedPanel.getPrimary(panel).repaint();
    }

    @Override
    public void focusLost(FocusEvent e) {
        PairedPanel.getSecondary(panel).repaint();
    }
}
