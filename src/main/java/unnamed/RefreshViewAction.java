/*
 * Menu listener that calls refreshView on the browser's view state directly, inside the listener
 * rather than through App.executor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshViewAction implements ActionListener
{
	final MenuActions owner;

	RefreshViewAction(MenuActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.browser.getViewState().refreshView();
	}
}
