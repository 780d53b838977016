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
		if (!AppContext.getApp().getOptions().isEnabled())
		{
			AppContext.getApp().showLocked();
			return;
		}
		AppContext.getApp().getViewOptions().setValue(item.isSelected());
		AppContext.getApp().saveState();
	}
}
