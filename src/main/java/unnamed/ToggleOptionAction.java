/*
 * Check-box menu listener that stores the item's selected state as the show-option setting and
 * saves the settings, but only when the app's permissions are unlocked; otherwise it shows the
 * denied message and changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

class ToggleOptionAction implements ActionListener
{
	final MenuActions owner;
	final JCheckBoxMenuItem item;

	ToggleOptionAction(MenuActions owner, JCheckBoxMenuItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		if (!App.getInstance().getPermissions().isUnlocked())
		{
			App.getInstance().showDenied();
			return;
		}
		// The setting is written before saveSettings so that the save includes the new value.
		App.getInstance().getSettings().setShowOption(item.isSelected());
		App.getInstance().saveSettings();
	}
}
