/*
 * Menu listener that asks the view controller to open the current selection, passing false as its
 * only argument.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenAction implements ActionListener
{
	final MenuActions owner;

	OpenAction(MenuActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.viewController.openSelected(false);
	}
}
