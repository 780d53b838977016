/*
 * Listener bound to one JMenuItem. When fired, it queues a MenuItemTask on App.executor, so the
 * view controller runs that item outside the listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class MenuItemAction implements ActionListener
{
	final MenuActions owner;
	final JMenuItem item;

	MenuItemAction(MenuActions owner, JMenuItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		App.executor.execute(new MenuItemTask(this));
	}
}
