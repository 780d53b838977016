/*
 * Changes a button strip's selection with the mouse: a left press selects the item under the
 * pointer, and the wheel steps the selection by the rotation amount, wrapping at both ends.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.SwingUtilities;

class ListNavigationMouseAdapter extends MouseAdapter {

    final ButtonStrip strip;

    ListNavigationMouseAdapter(ButtonStrip strip) {
        this.strip = strip;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        int[] flags = DropSupport.pulseView();
        if (SwingUtilities.isLeftMouseButton(e)) {
            // Focus moves to the strip even when the press hits no item.
            strip.requestFocusInWindow();
            int index = 0;
            do {
                // The scan stops without changing the selection once the index passes the last
                // item.
                if (index >= ButtonStrip.getItems(strip).size()) {
                    return;
                }
                if (strip.getBounds(index).contains(e.getPoint())) {
                    strip.setSelectedIndex(index);
                    if (flags != null) {
                        return;
                    }
                }
                index++;
            } while (flags != null);
        }
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        int[] flags = DropSupport.pulseView();
        int selected = strip.getSelectedIndex();
        int end = ButtonStrip.getItems(strip).size() - 1;
        // An empty strip has end -1 and is left unchanged.
        if (end < 0) {
            return;
        }
        int scroll = e.getWheelRotation();
        int wrap;
        if (scroll > 0) {
            wrap = selected + scroll;
            do {
                if (wrap <= end) {
                    strip.setSelectedIndex(wrap);
                    return;
                }
                // Subtracting the item count wraps forward; with five items, selected 3 and
                // rotation 4, 7 becomes 2.
                wrap -= ButtonStrip.getItems(strip).size();
            } while (flags != null);
        }
        wrap = selected + scroll;
        // Adding the item count wraps backward; with five items, selected 1 and rotation -3, -2
        // becomes 3.
        while (wrap < 0) {
            wrap += ButtonStrip.getItems(strip).size();
            if (flags == null) break;
        }
        strip.setSelectedIndex(wrap);
    }

}
