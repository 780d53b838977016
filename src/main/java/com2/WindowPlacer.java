package com2;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.List;

/**
 * Stacks windows upwards from the bottom right corner of an area, in the order given; when a column is full, the
 * next starts to its left.
 */
final class WindowPlacer {

    static final int GAP = 8;

    static void placeAll(List<Window> windows, Rectangle area) {
        int right = area.x + area.width - GAP;
        int bottom = area.y + area.height;
        int y = bottom;
        int columnWidth = 0;
        for (Window window : windows) {
            Dimension size = window.getSize();
            if (y - size.height - GAP < area.y && y < bottom) {
                right -= columnWidth + GAP;
                y = bottom;
                columnWidth = 0;
            }
            y -= size.height + GAP;
            window.setLocation(right - size.width, y);
            columnWidth = Math.max(columnWidth, size.width);
        }
    }
}
