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
			listener.owner.viewController.getCommands().createEntry(
				listener.owner.browser.getParent(), 
				listener.owner.browser.getSelection().getNode().getKey(), 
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
