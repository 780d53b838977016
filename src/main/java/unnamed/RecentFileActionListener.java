/*
 * Lets the user pick a file through an open dialog started from the recent-files popup. On
 * approval the path goes onto the recent list, its popup entry is created or moved, and the label,
 * tooltip and path model take the new path. Whatever the dialog returns, the item colours are
 * reset and the owner's window is shown again.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

class RecentFileActionListener implements ActionListener {

	final RecentFilesMenu owner;

	final String path;
	final RecentFileList list;
	final JPopupMenu popup;
	final Component component;
	final JLabel label;
	final Color color;
	final RecentFileItem item;

	RecentFileActionListener(RecentFilesMenu menu, String startPath, RecentFileList recentFiles, JPopupMenu popupMenu,
			Component invoker, JLabel itemLabel, Color background, RecentFileItem menuItem) {
		owner = menu;
		path = startPath;
		list = recentFiles;
		popup = popupMenu;
		component = invoker;
		label = itemLabel;
		color = background;
		item = menuItem;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		MainWindow mainWindow = App.getInstance().mainWindow;

		String token = RecentFilesMenu.getToken();
		FileChooserResult result = owner.showOpenDialog(path, mainWindow);
		if (result.getStatus() == FileChooserResult.APPROVED) {
			String openPath = result.getPath();
			// Read before the push so it reflects the list as it was before this choice.
			boolean alreadyListed = list.contains(openPath);
			list.push(openPath);
			owner.refresh();
			RecentFileItem existingItem = owner.findItem(openPath);
			update: {
				if (!alreadyListed) {
					RecentFileItem newItem = owner.createItem(list, popup, component, openPath);
					// The insert index is taken after the push: with three listed paths, the new
					// item goes to popup index 2.
					popup.insert(newItem, list.size() - 1);
					owner.items.remove(existingItem);
					owner.items.add(0, newItem);
					if (token == null) {
						break update;
					}
				}
				// Reached for a path that was already listed, or for a new one when a token is
				// present. The existing item is removed from the popup and put back at the same
				// index, then moved to the front of items.
				if (existingItem != null) {
					popup.remove(existingItem);
					popup.insert(existingItem, list.size() - 1);
					owner.items.remove(existingItem);
					owner.items.add(0, existingItem);
				}
			}
			// The label shows PREFIX followed by the absolute path, while the tooltip and model
			// keep the path as the dialog returned it.
			owner.pathLabel.setText(PREFIX + new File(openPath).getAbsolutePath());
			owner.pathLabel.setToolTipText(openPath);
			owner.pathModel.setPath(openPath);
			owner.refresh();
		}
		// This runs for approved and cancelled dialogs alike, restoring the background colour
		// passed in.
		label.setBackground(color);
		item.setBackground(color);
		owner.window.setVisible(true);
	}

	/**
	 * Set once in the static block below, where each character is XORed with a key chosen by its
	 * index modulo 7.
	 */
	private static final String PREFIX;
	// decodes the obfuscated label prefix
	static {
		char chars[] = "".toCharArray();
		for(
				int i = 0, 
				j = chars.length;
				j > i;) {
			switch (i % 7) {
			case 0:
				chars[i] ^= 'e' ^ '\177';
				break;

			case 1:
				chars[i] ^= 'e' ^ '2';
				break;

			case 2:
				chars[i] ^= 'e' ^ '\017';
				break;

			case 3:
				chars[i] ^= 'e' ^ '\001';
				break;

			case 4:
				chars[i] ^= 'e' ^ '^';
				break;

			case 5:
				chars[i] ^= 'e' ^ '\007';
				break;

			default:
				chars[i] ^= 'e' ^ ',';
				break;

			case 6:
				chars[i] ^= 'e' ^ ',';
				break;
			}
			i++;
		}
		PREFIX = (new String(chars)).intern();
	}
}
