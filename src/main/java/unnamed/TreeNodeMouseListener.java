package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class TreeNodeMouseListener implements MouseListener {
		
		final ColumnWidthTable table;
		final TreeTableModel model;
		final ItemOpener opener;

		TreeNodeMouseListener(ColumnWidthTable menuTable,TreeTableModel treeModel,ItemOpener opener) {
			this.table=menuTable;
			this.model=treeModel;
			this.opener=opener;
		}

		@Override
		public void mouseReleased(MouseEvent event) {
			int row=this.table.rowAtPoint(event.getPoint());
			if (event.getButton()==MouseEvent.BUTTON3&&!this.table.isRowSelected(row)) {
				this.table.getSelectionModel().setSelectionInterval(row,row);
			}
			if (event.getButton()==MouseEvent.BUTTON1&&event.getClickCount()==2) {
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
