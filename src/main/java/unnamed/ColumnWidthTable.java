/*
 * A single-selection, gridless JTable whose setModel override lays out column widths and installs
 * a ColumnWidthTableRenderer each time a model with more than two columns is assigned. The
 * constructor sets the look once and attaches a ColumnWidthTableMouseListener, while setModel
 * reshapes the column model that JTable has just built for the new model.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class ColumnWidthTable extends JTable {

    private static final long serialVersionUID = 7391521528810741913L;

    public ColumnWidthTable() {
        setSelectionBackground(Painter2.SELECTION_BACKGROUND);
        setSelectionForeground(Painter2.SELECTION_FOREGROUND);
        setBorder(null);
        setDragEnabled(false);
        setShowGrid(false);
        setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        setIntercellSpacing(new Dimension(0, 0));
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        addMouseListener(new ColumnWidthTableMouseListener(this));
    }


    @Override
    public void setModel(TableModel model) {
        super.setModel(model);
        final int f = Config.getMode();
        TableColumnModel columnModel = getColumnModel();
        // Asks for a very large viewport, so the table's preferred size in an enclosing scroll
        // pane is as big as the layout allows.
        setPreferredScrollableViewportSize(new Dimension(20000, 10000));
        if (columnModel.getColumnCount() > 2) {
            // Columns 0, 2 and 3 have equal min and max widths, holding them at 30, 60 and 60
            // pixels; column 1 keeps at least 250, and column 4 prefers 5000 with a floor of 130.
            columnModel.getColumn(0).setPreferredWidth(20);
            columnModel.getColumn(0).setMinWidth(30);
            columnModel.getColumn(0).setMaxWidth(30);

            columnModel.getColumn(1).setPreferredWidth(300);
            columnModel.getColumn(1).setMinWidth(250);

            columnModel.getColumn(2).setPreferredWidth(60);
            columnModel.getColumn(2).setMinWidth(60);
            columnModel.getColumn(2).setMaxWidth(60);

            columnModel.getColumn(3).setPreferredWidth(60);
            columnModel.getColumn(3).setMinWidth(60);
            columnModel.getColumn(3).setMaxWidth(60);

            columnModel.getColumn(4).setPreferredWidth(5000);
            columnModel.getColumn(4).setMinWidth(130);

            ColumnWidthTableRenderer rowHeaderRenderer = new ColumnWidthTableRenderer();
            int i = 0;
            while (i < columnModel.getColumnCount()) {
                columnModel.getColumn(i).setCellRenderer(rowHeaderRenderer);
                i++;
                // The mode is read once before the loop: when it is 0, every column gets the
                // shared renderer; otherwise the method returns right after column 0.
                if (f != 0) {
                    return;
                }
            }
        }
    }
}
