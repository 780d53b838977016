package com2;

import java.util.List;

/**
 * Task fired on children load success.
 */
class ChildLoadSuccessTask implements Runnable {

	final ChildLoadCallback callback;
	final List children;

	/**
	 * Constructor.
	 * @param callback a callback
	 * @param children the children
	 */
	ChildLoadSuccessTask(ChildLoadCallback callback, List children) {
		this.callback = callback;
		this.children = children;
	}

	@Override
	public void run() {
		// Null or empty results insert nothing, but the node is still marked loaded and listeners
		// are still told.
		if (children != null && children.size() > 0)
			callback.task.loader.insertChildren(children, callback.task.node, 0);

		// State change and change notice happen together under treeLock. Listeners are told
		// outside the lock.
		synchronized (callback.task.loader.treeLock) {
			callback.task.node.setLoadState(LoadState2.loaded);
			callback.task.loader.nodeChanged(callback.task.node);
		}

		callback.task.loader.onChildrenLoaded(callback.task.node, children);
	}
}
