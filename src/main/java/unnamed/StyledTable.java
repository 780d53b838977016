/*
 * Single-selection JTable with a themed header font, a TableMouseListener and a CellRenderer for
 * TableValue cells. setModel sizes the first two columns, giving the second a minimum that fits
 * headerText in the header font, and activate copies the selected row through RowMenu.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class StyledTable extends JTable
{

	private static final long serialVersionUID = 7391521528810741913L;

	StyledTable()
	{

		setSelectionBackground(Theme.selectionBackground);
		setSelectionForeground(Theme.selectionForeground);
		setBorder(null);
		setBorder(BorderFactory.createEmptyBorder());
		setDragEnabled(false);

		setShowGrid(false);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		// Disable drawing vertical lines
		setIntercellSpacing(new Dimension(0, 0));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		getTableHeader().setFont(Theme.headerFont);

		addMouseListener(new TableMouseListener(this));

		setDefaultRenderer(TableValue.class, new CellRenderer());
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
	}

	@Override
	public void setModel(TableModel model)
	{

		super.setModel(model);

		int[] flags = Refresher.getFlags();

		TableColumnModel colModel = getColumnModel();

		setPreferredScrollableViewportSize(new Dimension(20000, 10000));
		JLabel l = new JLabel();
		l.setFont(Theme.headerFont);
		l.setText(headerText);
		// Despite the name, this is a pixel width: the label's preferred width for headerText in
		// Theme.headerFont, used as column 1's minimum.
		int characters = l.getPreferredSize().width;

		if (colModel.getColumnCount() > 1)
		{
			colModel.getColumn(0).setPreferredWidth(1000);
			colModel.getColumn(0).setMinWidth(30);

			colModel.getColumn(1).setPreferredWidth(80);
			colModel.getColumn(1).setMinWidth(characters);

			CellRenderer cellRenderer = new CellRenderer();
			// The renderer goes on every column only when Refresher.getFlags() is non-null; on
			// null the loop stops after column 0.
			for (int i = 0; i < colModel.getColumnCount(); i++)
			{
				colModel.getColumn(i).setCellRenderer(cellRenderer);
				if (flags == null)
				{
					break;
				}
			}

		}
	}

	/**
	 * Does the selected row's first menu action: copies the row.
	 */
	void activate()
	{
		// getSelectedRow returns -1 when nothing is selected, so nothing is copied then.
		if (getSelectedRow() > -1)
		{
			RowMenu.copy(this, getSelectedRow());
		}
	}

	private static final String headerText = "";
}
