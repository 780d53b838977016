/*
 * Executor task that passes its action's menu item to the view controller's runMenuItem.
 */
package unnamed;

class MenuItemTask implements Runnable
{
	final MenuItemAction action;

	MenuItemTask(MenuItemAction action)
	{
		this.action = action;
	}

	@Override
	public void run()
	{
		action.owner.viewController.runMenuItem(action.item);
	}
}
