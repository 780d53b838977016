package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RowCopyActionListener implements ActionListener {
	final RowTable table;
	final ItemModel model;

	RowCopyActionListener(RowTable context, ItemModel model) {
		this.table=context;
		this.model=model;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row=table.hoverRow;
		row=table.convertRowIndexToModel(row);
		MenuItemModel item = (MenuItemModel)model.getValueAt(row, row);
		StringUtils2.copyToClipboard(item.getName());
	}
}
