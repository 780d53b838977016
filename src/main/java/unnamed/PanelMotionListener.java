package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class PanelMotionListener implements MouseMotionListener {
	final Preferences panel;

	PanelMotionListener(Preferences aNewPanel) {
		this.panel=aNewPanel;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		panel.refreshState();
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {}
}
