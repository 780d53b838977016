package com2;

import java.util.BitSet;

/**
 * Tab stops that start every eight columns.
 */
public class DefaultTabStops implements TabStops {

    private final BitSet stops = new BitSet();
    private int columns;

    public DefaultTabStops(int columns) {
        resize(columns);
    }

    public int nextTab(int column) {
        int next = stops.nextSetBit(column + 1);
        return next < 0 || next >= columns ? columns - 1 : next;
    }

    public void setTabStop(int column) {
        stops.set(column);
    }

    public void clearTabStop(int column) {
        stops.clear(column);
    }

    public void clearAllTabStops() {
        stops.clear();
    }

    public void resize(int columns) {
        for (int column = this.columns; column < columns; column++) {
            stops.set(column, column % 8 == 0);
        }
        stops.clear(columns, Math.max(columns, stops.length()));
        this.columns = columns;
    }
}
