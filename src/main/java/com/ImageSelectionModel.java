package com;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * What an {@link ImageSelectionPanel} selects on its image: a box, held as its insets from the image's edges, and the
 * ranges of selected columns and rows, all in image pixels.
 */
public class ImageSelectionModel {

    private Insets padding = new Insets(0, 0, 0, 0);
    private List<SpanRange> columns = new ArrayList<SpanRange>();
    private List<SpanRange> rows = new ArrayList<SpanRange>();

    /** The box's insets; a new object after each {@link #setBounds}, so a caller's copy stays as it was. */
    Insets getPadding() {
        return padding;
    }

    void setBounds(int top, int left, int bottom, int right) {
        padding = new Insets(top, left, bottom, right);
    }

    List<SpanRange> getColumnRanges() {
        return columns;
    }

    List<SpanRange> getRowRanges() {
        return rows;
    }

    void addColumn(SpanRange range) {
        columns.add(range);
    }

    void addRow(SpanRange range) {
        rows.add(range);
    }

    void setColumns(List<SpanRange> ranges) {
        columns = ranges;
    }

    void setRows(List<SpanRange> ranges) {
        rows = ranges;
    }

    @Override
    public String toString() {
        return "Box insets " + padding.top + ", " + padding.left + ", " + padding.bottom + ", " + padding.right
                + "; columns " + columns + "; rows " + rows;
    }
}
