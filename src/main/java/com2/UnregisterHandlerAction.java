/*
 * On finish, removes its panel from Registry.panels.
 */
package com2;

class UnregisterHandlerAction extends ManagedAction
{
	final Panel2 panel;
	
	UnregisterHandlerAction(Panel2 panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void finish()
	{
		Registry.panels.remove(panel);
	}
}
