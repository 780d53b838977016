package unnamed;

class EmptyTask implements Runnable {

	final Worker worker;

	EmptyTask(Worker parent) {
		worker = parent;
	}

	@Override
	public void run() {
	}
}
