package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RowRemoveActionListener implements ActionListener {
	final RowTable table;
	final ItemModel model;

	RowRemoveActionListener(RowTable context, ItemModel model) {
		this.table=context;
		this.model=model;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row=RowTable.getActiveRow(table);
		row=table.convertRowIndexToModel(row);
		MenuItemModel item = (MenuItemModel)this.model.getValueAt(row, row);
		this.model.removeRow(row);
		if (table.handler!=null) table.handler.onItemSelected(item,row);
	}
}
