/*
 * Executor task that asks the view controller to select the entry named by the user's input under
 * the owning node's key, passing true for both flags. Any exception is printed and then dropped.
 */
package unnamed;

class InputDialogTask implements Runnable
{
	final InputDialogAction listener;
	final String input;

	InputDialogTask(InputDialogAction listener, String input)
	{
		this.listener = listener;
		this.input = input;
	}

	@Override
	public void run()
	{
		try
		{
			listener.owner.viewController.selectEntry(
				listener.owner.browser.getParent(), 
				listener.owner.node.getKey(), 
				input,
				true,
				true
					); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
