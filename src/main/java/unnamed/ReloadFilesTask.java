/*
 * Runnable that calls reloadFiles on its BrowserPanel owner each time it runs.
 */
package unnamed;

class ReloadFilesTask implements Runnable
{
	final BrowserPanel owner;

	ReloadFilesTask(BrowserPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.reloadFiles();
	}
}
