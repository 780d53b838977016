/*
 * Menu listener that asks the view controller to reload, running inside the listener rather than
 * through App.executor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadAction implements ActionListener
{
	final MenuActions owner;

	ReloadAction(MenuActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.viewController.reload();
	}
}
