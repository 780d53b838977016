/*
 * Re-lays out the tab panel's tabs through revalidateTabs each time the component is resized;
 * show, hide and move events are ignored.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeListener implements ComponentListener {

	final TabPanel panel;

	ResizeListener(TabPanel tabPanel) {
		panel = tabPanel;
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
		panel.revalidateTabs();
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}
}
