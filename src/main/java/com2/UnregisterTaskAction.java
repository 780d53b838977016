/*
 * On finish, removes the dialog from Registry.dialogs and its window from the tracker, then
 * detaches this action from the dialog through removeAction.
 */
package com2;

class UnregisterTaskAction extends ManagedAction
{
	final Dialog2 task;

	final ScreenWindowRegistry tracker;

    UnregisterTaskAction(Dialog2 task, ScreenWindowRegistry tracker)
    {
        this.task = task;
        this.tracker = tracker;
    }
    
    @Override
    public void finish()
    {
        Registry.dialogs.remove(task);
        tracker.remove(task.getWindow());
        task.removeAction(this);
    }
}
