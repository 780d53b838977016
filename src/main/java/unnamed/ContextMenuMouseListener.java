/*
 * Mouse handling for the recent-files view: a press with any button clears the view's selection,
 * and a right-button release opens a context menu at the pointer.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ContextMenuMouseListener implements MouseListener {

	final RecentFilesMenu menu;

	ContextMenuMouseListener(RecentFilesMenu recentFilesMenu) {
		menu = recentFilesMenu;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3) {
			// A new ContextMenu is built on every right release, from the current view and
			// recent-file list.
			ContextMenu cmn = new ContextMenu(menu, menu.fileView, menu.recentFiles);
			cmn.show(menu.fileView, e.getX(), e.getY());
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		menu.fileView.clearSelection();
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}
}
