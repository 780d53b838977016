/*
 * Runnable that expands, in the NodeLoadTask's tree, the path that task holds.
 */
package unnamed;

class ExpandPathTask implements Runnable
{
	final NodeLoadTask task;

	ExpandPathTask(NodeLoadTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.tree.expandPath(task.path);
	}
}
