/*
 * Single-selection JTable bound to a RecordTableModel, keeping that model and a RenderFlags
 * reference in package-visible fields. SyncResult cells use a RecordCellRenderer, and with more
 * than two columns the first three prefer widths of 200, 100 and 100.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

public class GridTable extends JTable
{

	private static final long serialVersionUID = -7928862296549082339L;

	RenderFlags context;
	RecordTableModel tableModel;

	GridTable(RenderFlags context, RecordTableModel tableModel)
	{

		this.context = context;
		this.tableModel = tableModel;
		setModel(tableModel);
		setSelectionBackground(Theme.selectionBackground);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		RecordCellRenderer cellRenderer = new RecordCellRenderer();
		setDefaultRenderer(SyncResult.class, cellRenderer);

		setShowGrid(false);

		// This colour only appears if the grid is shown again, since setShowGrid(false) hides it.
		setGridColor(new Color(200, 200, 200));
		addMouseListener(new RowMouseListener(this));

		TableColumnModel colModel = getColumnModel();

		if (colModel.getColumnCount() > 2)
		{
			colModel.getColumn(0).setPreferredWidth(200);
			colModel.getColumn(1).setPreferredWidth(100);
			colModel.getColumn(2).setPreferredWidth(100);
		}
	}

}
