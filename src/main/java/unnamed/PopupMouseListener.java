/*
 * Toggles the recent-files popup when the mouse is released, depending on the binding's isActive
 * state.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class PopupMouseListener implements MouseListener {

	final RecentFilesMenu menu;

	final ItemBinding state;

	PopupMouseListener(RecentFilesMenu recentFilesMenu, ItemBinding binding) {
		menu = recentFilesMenu;
		state = binding;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		String token = RecentFilesMenu.getToken();
		if (!state.isActive()) {
			// Only a left-button release opens the popup; other buttons do nothing while the
			// binding is inactive.
			if (e.getButton() != MouseEvent.BUTTON1) {
				return;
			}
			menu.popup.getPreferredSize();
			// The popup is placed 5 pixels left of the path label and 4 pixels below its bottom
			// edge.
			menu.popup.show(menu.pathLabel, -5, menu.pathLabel.getHeight() + 4);
			// With a non-null token, the popup shown above is hidden again at once by the line
			// below.
			if (token == null) {
				return;
			}
		}
		menu.popup.setVisible(false);
	}

	@Override
	public void mousePressed(MouseEvent e) {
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
