package unnamed;

class SelectValueTask implements Runnable {
	final String value;
	final ListSelectionCheckListener owner;
	
	SelectValueTask(ListSelectionCheckListener ls, String selected) {
		this.owner=ls;
		this.value=selected;
	}

	@Override
	public void run() {
		this.owner.panel.select(this.value);
	}
}
