package unnamed;

class StaticInvokeTask implements Runnable {
	final SettingsPanel2 panel;

	StaticInvokeTask(SettingsPanel2 aThis) {
		this.panel=aThis;
	}

	@Override
	public void run() {
		Helpers.refreshAll();
	}
}
