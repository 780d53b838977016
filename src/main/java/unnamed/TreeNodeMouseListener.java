package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class TreeNodeMouseListener implements MouseListener {
		
		final ColumnWidthTable table;
		final TreeTableModel model;
		final ItemOpener opener;

		TreeNodeMouseListener(ColumnWidthTable menuTable,TreeTableModel aModel,ItemOpener opener) {
			this.table=menuTable;
			this.model=aModel;
			this.opener=opener;
		}

		@Override
		public void mouseReleased(MouseEvent aEvent) {
			int row=this.table.rowAtPoint(aEvent.getPoint());
			if (aEvent.getButton()==MouseEvent.BUTTON3&&!this.table.isRowSelected(row)) {
				this.table.getSelectionModel().setSelectionInterval(row,row);
			}
			if (aEvent.getButton()==MouseEvent.BUTTON1&&aEvent.getClickCount()==2) {
				if (row==0) return;
				TreeItem item=this.model.itemAt(row);
				this.opener.open(item);
			}
		}
		
		@Override
		public void mousePressed(MouseEvent e) {}
		
		@Override
		public void mouseExited(MouseEvent e) {}
		
		@Override
		public void mouseEntered(MouseEvent e) {}
		
		@Override
		public void mouseClicked(MouseEvent e) {}
	}
