package unnamed;

class RefreshControllerTask implements Runnable
{
	final ViewController owner;

	RefreshControllerTask(ViewController owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.refresh();
	}
}
