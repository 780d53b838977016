/*
 * Runnable that calls refresh on its ViewModel owner each time it runs.
 */
package unnamed;

class RefreshControllerTask implements Runnable
{
	final ViewModel owner;

	RefreshControllerTask(ViewModel owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.refresh();
	}
}
