package com2;

import java.awt.Point;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A table in a scroll pane whose rows come from a source: it takes them anew each time it is shown, and tells
 * its hover handler when the mouse moves onto another cell.
 */
public class TableView extends JScrollPane implements RefreshableView {

    /** Told the row and column of the cell the mouse was over and of the one it is over now (-1: none). */
    public interface HoverHandler {
        void hoverChanged(Object source, int oldRow, int oldColumn, int row, int column);
    }

    private final JTable table;
    private final DefaultTableModel model;
    private final Supplier<List<Object[]>> rows;
    private HoverHandler hoverHandler;
    Point hoverCell;

    public TableView(Supplier<List<Object[]>> rows, String... columns) {
        this.rows = rows;
        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        setViewportView(table);
        TableHoverListener hover = new TableHoverListener(this);
        table.addMouseListener(hover);
        table.addMouseMotionListener(hover);
        addAncestorListener(new AncestorAddListener(this));
    }

    public void setRows(List<Object[]> rows) {
        model.setRowCount(0);
        for (Object[] row : rows) {
            model.addRow(row);
        }
    }

    public HoverHandler getHoverHandler() {
        return hoverHandler;
    }

    public void setHoverHandler(HoverHandler hoverHandler) {
        this.hoverHandler = hoverHandler;
    }

    @Override
    public boolean needsRefresh() {
        return isShowing();
    }

    @Override
    public void refreshNow() {
        setRows(getRows(this));
    }

    static List<Object[]> getRows(TableView view) {
        return view.rows.get();
    }

    /** The table whose columns and rows the mouse is over. */
    static JTable getColumnTable(TableView view) {
        return view.table;
    }

    static JTable getRowTable(TableView view) {
        return view.table;
    }

    static Object getHoverSource(TableView view) {
        return view;
    }
}
