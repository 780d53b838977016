package com2;

/**
 * Task fired on children load failure.
 */
class ChildLoadFailureTask implements Runnable {

	final ChildLoadCallback callback;
	final Throwable error;

	/**
	 * Constructor.
	 * @param callback a callback
	 * @param error the error
	 */
	ChildLoadFailureTask(ChildLoadCallback callback, Throwable error) {
		this.callback = callback;
		this.error = error;
	}

	@Override
	public void run() {
		// Failed state and error are set together under treeLock before the change notice.
		// Listeners are told after the lock is released.
		synchronized (callback.task.loader.treeLock) {
			callback.task.node.setLoadState(LoadState2.failed);
			callback.task.node.setError(error);
			callback.task.loader.nodeChanged(callback.task.node);
		}

		callback.task.loader.onLoadFailed(callback.task.node, error);
	}
}
