/*
 * Action-event form of the popup mouse toggle with no button check: when the binding is inactive,
 * the popup is shown under the path label. It is hidden again when the binding is active, or at
 * once when a token is present.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupToggleListener2 implements ActionListener {

	final RecentFilesMenu menu;

	final ItemBinding state;

	PopupToggleListener2(RecentFilesMenu recentFilesMenu, ItemBinding binding) {
		menu = recentFilesMenu;
		state = binding;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String token = RecentFilesMenu.getToken();
		if (!state.isActive()) {
			menu.popup.getPreferredSize();
			menu.popup.show(menu.pathLabel, -5, menu.pathLabel.getHeight() + 4);
			if (token == null) {
				return;
			}
		}
		menu.popup.setVisible(false);
	}
}
