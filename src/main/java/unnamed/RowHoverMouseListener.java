package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class RowHoverMouseListener implements MouseListener {
	
	final RowTable table;

	RowHoverMouseListener(RowTable rowTable) {
		this.table=rowTable;
	}

	@Override
	public void mouseReleased(MouseEvent e) {}
	
	@Override
	public void mousePressed(MouseEvent e) {}
	
	@Override
	public void mouseExited(MouseEvent e) {
		table.lastHoverRow=-1;
		table.repaint();
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		int row=table.rowAtPoint(e.getPoint());
		if (e.getButton()==MouseEvent.BUTTON3&&!table.isRowSelected(row)) {
			table.getSelectionModel().setSelectionInterval(row,row);
		}
		
	}
}
