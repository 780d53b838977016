/*
 * Takes the result of one child load for its task's node, records the children and a loaded flag
 * in the loader's shared maps under the loader's lock, then hands the tree update to the event
 * thread.
 */
package com2;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for children load.
 */
class ChildLoadCallback implements ChildrenCallback {

	final ChildLoadTask task;

	/**
	 * Constructor.
	 * @param task a task
	 */
	ChildLoadCallback(ChildLoadTask task) {
		super();

		this.task = task;
	}

	@Override
	public void onLoaded(List children) {
		synchronized (task.loader.lock) {
			task.loader.childrenCache.put(task.node.getKey(), children);
			task.loader.registerChildren(children);
		}

		// The cache entry is written before preparation, but the loaded flag only after it.
		children = task.loader.prepareChildren(task.node, children);

		synchronized (task.loader.lock) {
			task.loader.loadedFlags.put(task.node.getKey(), true);
		}

		ComponentHelper.runOnEventThread(new ChildLoadSuccessTask(this, children));
	}

	@Override
	public void onFailed(Throwable cause) {
		synchronized (task.loader.lock) {
			// On failure an empty list is cached and the node is flagged loaded, so it reads as
			// having no children.
			task.loader.childrenCache.put(task.node.getKey(), new ArrayList(0));
			task.loader.loadedFlags.put(task.node.getKey(), true);
		}

		ComponentHelper.runOnEventThread(new ChildLoadFailureTask(this, cause));
	}
}
