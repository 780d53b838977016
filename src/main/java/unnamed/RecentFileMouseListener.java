/*
 * Makes a left-button release on a recent-file entry select that file. The path label, tooltip,
 * recent list and path model take the entry's path, the colours are reset and the popup closes.
 * The chosen item then moves to the front of the owner's items and is reinserted into the popup.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

class RecentFileMouseListener implements MouseListener {

	final RecentFilesMenu owner;

	final String path;

	final RecentFileList list;

	final JLabel label;

	final Color color;

	final RecentFileItem item;

	final JPopupMenu popup;

	RecentFileMouseListener(RecentFilesMenu menu, String filePath, RecentFileList recentFiles, JLabel itemLabel, Color background,
			RecentFileItem menuItem, JPopupMenu popupMenu) {
		owner = menu;
		path = filePath;
		list = recentFiles;
		label = itemLabel;
		color = background;
		item = menuItem;
		popup = popupMenu;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			// The label uses the absolute form of the path; the tooltip keeps the stored path as
			// given.
			owner.pathLabel.setText(PREFIX + new File(path).getAbsolutePath());
			owner.pathLabel.setToolTipText(path);
			list.push(path);
			owner.pathModel.setPath(path);
			owner.refresh();
			label.setBackground(color);
			item.setBackground(color);
			popup.setVisible(false);
			// The item is looked up again by path through the owner rather than taken from the
			// item field.
			RecentFileItem chosenItem = owner.findItem(path);
			owner.items.remove(chosenItem);
			owner.items.add(0, chosenItem);
			popup.remove(chosenItem);
			// The index is computed after the push: with five listed paths, the item lands at
			// popup index 4.
			popup.insert(chosenItem, list.size() - 1);
		}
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

	/**
	 * Set once in the static block below, where each character is XORed with one of the keys
	 * chosen by index modulo 7.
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
				chars[i] ^= 'l' ^ 'n';
				break;

			case 1:
				chars[i] ^= 'l' ^ 'm';
				break;

			case 2:
				chars[i] ^= 'l' ^ 'C';
				break;

			case 3:
				chars[i] ^= 'l' ^ '\n';
				break;

			case 4:
				chars[i] ^= 'l' ^ 'e';
				break;

			case 5:
				chars[i] ^= 'l' ^ '?';
				break;

			default:
				chars[i] ^= 'l' ^ 'S';
				break;

			case 6:
				chars[i] ^= 'l' ^ 'S';
				break;
			}
			i++;
		}
		PREFIX = (new String(chars)).intern();
	}
}
