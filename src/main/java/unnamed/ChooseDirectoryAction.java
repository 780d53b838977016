/*
 * Menu listener that opens the view controller's import dialog. It parents the dialog to the
 * browser's parent component, reached through the shared MenuActions owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseDirectoryAction implements ActionListener
{
	final MenuActions owner;

	ChooseDirectoryAction(MenuActions owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		owner.viewController.showImportDialog(
				owner.browser.getParent()
				);
	}
}
