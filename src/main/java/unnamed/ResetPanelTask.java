package unnamed;

class ResetPanelTask implements Runnable
{
	final InputPanel owner;

	ResetPanelTask(InputPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.reset();
	}
}
