package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ItemTableMouseListener implements MouseListener {
		
		final AutoCompleteDialog window;

		ItemTableMouseListener(AutoCompleteDialog aMainWindow) {
			window=aMainWindow;
		}

		@Override
		public void mouseReleased(MouseEvent aEvent) {
			int row=window.table.getSelectedRow();
			if (row>-1) {
				int chosen=window.table.convertRowIndexToModel(row);
				MenuItemModel item=(MenuItemModel)window.tableModel.getValueAt(chosen,0);
				window.previousOpenTime=System.currentTimeMillis();
				if (aEvent.getButton()==MouseEvent.BUTTON1) {
					if (!App.getInstance().getPermissions().isUnlocked()&&window.table.getRowCount()-chosen>Config2.rowLimit) {
						StringUtils2.showLimitWarning();		
						return;
					}
					
					window.hideLater();
					window.onItemSelected(item);
				}
			}
		};
		@Override
		public void mouseClicked(MouseEvent aEvent) {}
		@Override
		public void mouseEntered(MouseEvent aEvent) {}
		@Override
		public void mouseExited(MouseEvent aEvent) {}
		@Override
		public void mousePressed(MouseEvent aEvent) {}
	}
