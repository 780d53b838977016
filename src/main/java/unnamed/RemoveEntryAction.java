/*
 * Menu listener that removes the owner node's normalized file name from the node tree's loading
 * keys, saves the app settings, and switches header display back on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class RemoveEntryAction implements ActionListener
{
	final MenuActions owner;

	RemoveEntryAction(MenuActions owner)
	{
		this.owner = owner; 
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		// Only the last name element of the node's key is used; for example, a key "a/b/c" yields
		// "c" before StringUtils2.normalize runs.
		String key = StringUtils2.normalize(new File(owner.node.getKey()).getName());

		owner.nodeTree.getLoadingKeys().remove(key);

		App.getInstance().saveSettings();

		owner.browser.getViewState().setShowHeaders(true);
	}
}
