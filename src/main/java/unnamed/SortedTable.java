/*
 * A single-selection JTable whose applyModel installs a SortedTableModel, sizes its columns, sets
 * a CellRenderer, builds a row sorter with a ColumnComparator per column id and attaches mouse
 * listeners to the header. The width layout, and how many columns get a renderer or comparator,
 * depend on the compact flag given at construction and on the static headers array. That array is
 * null until setHeaders stores one. The table also keeps its own selected index, separate from
 * JTable's selection.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class SortedTable extends JTable {

    private static final long serialVersionUID = 7391521528810741913L;
    SortedTableModel tableModel;
    boolean compact = false;

    public SortedTable(boolean compact) {
        this.compact = compact;
        setSelectionBackground(Painter2.SELECTION_BACKGROUND);
        setSelectionForeground(Painter2.SELECTION_FOREGROUND);
        setBorder(null);
        setDragEnabled(false);
        setShowGrid(false);
        setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        setIntercellSpacing(new Dimension(0, 0));
        setAutoscrolls(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addMouseListener(new SortedTableMouseListener(this));
    }

    public void applyModel(SortedTableModel model) {
        // The field is set and super.setModel runs before createRowSorter, which casts getModel to
        // SortedTableModel and reads its column ids.
        tableModel = model;
        String[] headers = getHeaders();
        super.setModel(model);
        TableColumnModel columnModel = getColumnModel();
        setPreferredScrollableViewportSize(new Dimension(20000, 10000));
        if (columnModel.getColumnCount() > 2) {
            widths:
            {
                // Non-compact layout for columns 0 to 5. With headers null the block ends here;
                // otherwise the compact widths below overwrite columns 0 to 4. For example, column
                // 1 ranges from 70 to 150 here but from 130 to 200 in the compact layout.
                if (!compact) {
                    columnModel.getColumn(0).setPreferredWidth(80 + 10);
                    columnModel.getColumn(0).setMinWidth(80 + 10);
                    columnModel.getColumn(0).setMaxWidth(80 + 10);

                    columnModel.getColumn(1).setPreferredWidth(70);
                    columnModel.getColumn(1).setMinWidth(70);
                    columnModel.getColumn(1).setMaxWidth(150);

                    columnModel.getColumn(2).setPreferredWidth(70);
                    columnModel.getColumn(2).setMinWidth(70);
                    columnModel.getColumn(2).setMaxWidth(100);

                    columnModel.getColumn(3).setPreferredWidth(80);
                    columnModel.getColumn(3).setMinWidth(80);
                    columnModel.getColumn(3).setMaxWidth(80);

                    columnModel.getColumn(4).setPreferredWidth(260);
                    columnModel.getColumn(4).setMinWidth(130);

                    columnModel.getColumn(5).setPreferredWidth(260);
                    columnModel.getColumn(5).setMinWidth(130);

                    if (headers == null) {
                        break widths;
                    }
                }
                // Compact layout, reached when compact is true or headers is non-null; columns 0,
                // 2, 3 and 4 are fixed at 90, 70, 100 and 100 pixels.
                columnModel.getColumn(0).setPreferredWidth(80 + 10);
                columnModel.getColumn(0).setMinWidth(80 + 10);
                columnModel.getColumn(0).setMaxWidth(80 + 10);

                columnModel.getColumn(1).setPreferredWidth(150);
                columnModel.getColumn(1).setMaxWidth(200);
                columnModel.getColumn(1).setMinWidth(130);

                columnModel.getColumn(2).setPreferredWidth(70);
                columnModel.getColumn(2).setMinWidth(70);
                columnModel.getColumn(2).setMaxWidth(70);

                columnModel.getColumn(3).setPreferredWidth(100);
                columnModel.getColumn(3).setMinWidth(100);
                columnModel.getColumn(3).setMaxWidth(100);

                columnModel.getColumn(4).setPreferredWidth(100);
                columnModel.getColumn(4).setMinWidth(100);
                columnModel.getColumn(4).setMaxWidth(100);
            }

            CellRenderer rowHeaderRenderer = new CellRenderer(compact);
            int i = 0;
            while (i < columnModel.getColumnCount()) {
                columnModel.getColumn(i).setCellRenderer(rowHeaderRenderer);
                i++;
                // One renderer is shared: with headers null it goes on every column, otherwise
                // only on column 0.
                if (headers != null) {
                    break;
                }
            }
        }

        setRowSorter(createRowSorter());
        // A single toggle on column 3 sets the initial sort.
        getRowSorter().toggleSortOrder(3);
        getTableHeader().addMouseListener(new SortedTableHeaderListener(this));
        JTableHeader header = getTableHeader();

        if (Environment.headerListenerEnabled()) {
            header.addMouseListener(new HeaderMouseListener(this, header));
        }
    }

    protected TableRowSorter<SortedTableModel> createRowSorter() {
        String[] headers = getHeaders();
        SortedTableModel ModelObject = (SortedTableModel) getModel();
        TableRowSorter<SortedTableModel> RowSorter = new SortedTableRowSorter(this, ModelObject);
        int column = 0;
        // The do-while body runs at least once. With headers null it walks every column until the
        // count is reached; otherwise it handles only column 0 and stops, leaving the later
        // columns on the sorter's defaults.
        do {
            if (column >= ModelObject.getColumnCount()) {
                break;
            }

            String columnId = ModelObject.getColumnId(column);
            ColumnComparator comparator = new ColumnComparator(this, columnId);
            if (comparator == null) {
                RowSorter.setSortable(column, false);
                if (headers != null) {
                    RowSorter.setComparator(column, comparator);
                }
            } else {
                RowSorter.setComparator(column, comparator);
            }

            ++column;
        }
        while (headers == null);

        return RowSorter;
    }

    private static String[] headers;

    static {
        if (getHeaders() != null) {
            setHeaders(new String[4]);
        }
    }

    public static String[] getHeaders() {
        return headers;
    }

    public static void setHeaders(String[] vals) {
        headers = vals;
    }

    /**
     * selectedRow is tracked here, apart from JTable's selection model, and stays -1 until
     * setSelectedIndex stores a value.
     */
    int selectedRow = -1, pendingRow = -1;

    public int getSelectedIndex() {
        return selectedRow;
    }

    public void setSelectedIndex(int index) {
        selectedRow = index;
    }
}
