/*
 * Menu listener that switches header display off in the browser's view state; RemoveEntryAction is
 * the listener here that switches it back on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideOptionsAction implements ActionListener
{
	final MenuActions owner;

	HideOptionsAction(MenuActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.browser.getViewState().setShowHeaders(false);
	}
}
