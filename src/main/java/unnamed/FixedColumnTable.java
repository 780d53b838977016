/*
 * Single-selection JTable with no grid or intercell gaps, themed selection colours and a
 * RowMouseListener. Each time a model is set, setModel fixes the widths of the first five columns
 * and installs a shared ColumnRenderer, so column sizing must be redone on every model change
 * rather than once in the constructor.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class FixedColumnTable extends JTable
{

	private static final long serialVersionUID = 7391521528810741913L;

	public FixedColumnTable()
	{

		setSelectionBackground(Theme.selectionBackground);
		setSelectionForeground(Theme.selectionForeground);
		setBorder(null);
		setDragEnabled(false);

		setShowGrid(false);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		// Disable drawing vertical lines
		setIntercellSpacing(new Dimension(0, 0));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		addMouseListener(new RowMouseListener(this));
	}

	@Override
	public void setModel(TableModel model)
	{
		super.setModel(model);

		String def = HostEntry.getDefault();

		TableColumnModel colModel = getColumnModel();

		setPreferredScrollableViewportSize(new Dimension(20000, 10000));

		// Columns 0, 2 and 3 get equal minimum and maximum widths and so stay fixed; column 0's
		// preferred 20 is raised to its 30 minimum by TableColumn. Column 4's preferred width of
		// 5000 lets it take spare space under AUTO_RESIZE_LAST_COLUMN.
		if (colModel.getColumnCount() > 2)
		{
			colModel.getColumn(0).setPreferredWidth(20);
			colModel.getColumn(0).setMinWidth(30);
			colModel.getColumn(0).setMaxWidth(30);

			colModel.getColumn(1).setPreferredWidth(300);
			colModel.getColumn(1).setMinWidth(250);

			colModel.getColumn(2).setPreferredWidth(60);
			colModel.getColumn(2).setMinWidth(60);
			colModel.getColumn(2).setMaxWidth(60);

			colModel.getColumn(3).setPreferredWidth(60);
			colModel.getColumn(3).setMinWidth(60);
			colModel.getColumn(3).setMaxWidth(60);

			colModel.getColumn(4).setPreferredWidth(5000);
			colModel.getColumn(4).setMinWidth(130);

			ColumnRenderer renderer = new ColumnRenderer();
			// One renderer instance serves the columns; when HostEntry.getDefault() returns
			// non-null the loop stops after column 0.
			for (int i = 0; i < colModel.getColumnCount(); i++)
			{
				colModel.getColumn(i).setCellRenderer(renderer);
				if (def != null)
				{
					break;
				}
			}
		}
	}
}
