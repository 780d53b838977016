package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class RowHoverMotionListener implements MouseMotionListener {

	final RowTable table;

	RowHoverMotionListener(RowTable rowTable) {
		this.table=rowTable;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		Point p=e.getPoint();
		if (p!=null) {
			table.hoverRow=table.rowAtPoint(p);
		}		
		if (table.lastHoverRow!=table.hoverRow) {
			table.repaint();
		}
		table.lastHoverRow=table.hoverRow;
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {}
}
