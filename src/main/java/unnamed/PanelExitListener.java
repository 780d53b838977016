package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import m.ChartSegment;

class PanelExitListener implements MouseListener {
	final Preferences panel;

	PanelExitListener(Preferences aPanel) {
		this.panel=aPanel;
	}

	@Override
	public void mouseReleased(MouseEvent e) {}
	
	@Override
	public void mousePressed(MouseEvent e) {}
	
	@Override
	public void mouseExited(MouseEvent e) {
		App.scheduler.schedule(new PanelRefreshTaskA(this),100);
		boolean shown=Preferences.wasShown();
		App.scheduler.schedule(new PanelRefreshTaskB(this),300);
		App.scheduler.schedule(new PanelRefreshTaskC(this),1000);
		if (ChartSegment.peek()==null) return;
		Preferences.setShown(!shown);
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {}
	
	@Override
	public void mouseClicked(MouseEvent e) {}
}
