/*
 * Menu listener that reads the browser's selected view row and queues a RowEditTask for that row
 * on App.executor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RowSelectAction implements ActionListener
{
	final MenuActions owner;

	RowSelectAction(MenuActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		int row = owner.browser.getSelectedRow();
		owner.browser.convertRowIndexToModel(row);
		App.executor.execute(new RowEditTask(this, row));
	}
}
