/*
 * Runnable that ends any cell edit in progress first, so that editCellAt can start a fresh edit on
 * column 0 of the RowEditTask's row.
 */
package unnamed;

class EditCellTask implements Runnable
{
	final RowEditTask task;

	EditCellTask(RowEditTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.action.owner.editor.stopEditing();
		task.action.owner.browser.editCellAt(task.row, 0);
	}
}
