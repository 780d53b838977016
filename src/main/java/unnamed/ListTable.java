/*
 * A headerless, unsorted, single-selection JTable over a ListTableModel, with 50-pixel rows and a
 * ListTableRenderer on column 0. The constructor starts a ListTableUpdater and attaches a mouse
 * listener. editSelected opens an EntryDialog for the selected entry, and scheduleRefresh queues a
 * ListTableRefresher on the Swing event thread.
 */
package unnamed;

import java.awt.Color;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class ListTable extends JTable {

	private static final long serialVersionUID = -547936371303904463L;
	ListTableModel tableModel;
	Launcher owner;
	ListTable self;
	ListTable(Launcher owner, ListTableModel tableModel) {
		this.tableModel = tableModel;
		this.owner = owner;
		self = this;
		setTableModel(tableModel);
		setGridColor(new Color(200, 200, 200));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setTableHeader(null);
		setRowSorter(null);

		getColumnModel().getColumn(0).setMinWidth(30);

		ListTableRenderer rowHeaderRenderer = new ListTableRenderer();
		getColumnModel().getColumn(0).setCellRenderer(rowHeaderRenderer);
		setRowHeight(50);

		new ListTableUpdater(this).start();
		addMouseListener(new ListTableMouseListener(this));

	}

	void editSelected(){
		// The constructor removes any row sorter, so this is the view index unchanged.
		int rowInModel = convertRowIndexToModel(getSelectedRow());
		ListEntry selectedItem = getModel().getEntry(rowInModel);
		new EntryDialog(owner , owner.frame, selectedItem, true);
	}

	void scheduleRefresh(){
		SwingUtilities.invokeLater(new ListTableRefresher(this));
	}

	public void setItems(List<ListEntry> items) {
		tableModel.setEntries(items);
	}

	@Override
	public ListTableModel getModel() {
		return tableModel;
	}

	/**
	 * Keeps the tableModel field equal to JTable's own model, so the overridden getModel returns
	 * the same object.
	 */
	public void setTableModel(ListTableModel model) {
		super.setModel(model);
		tableModel = model;
	}
}
