/*
 * A Runnable whose run does nothing; it only holds its TaskQueue.
 */
package unnamed;

class EmptyTask implements Runnable {

	final TaskQueue worker;

	EmptyTask(TaskQueue parent) {
		worker = parent;
	}

	@Override
	public void run() {
	}
}
