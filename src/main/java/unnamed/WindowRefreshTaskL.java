package unnamed;

class WindowRefreshTaskL implements Runnable {
	final AutoCompleteDialog window;

	WindowRefreshTaskL(AutoCompleteDialog windJow) {
		this.window=windJow;
	}

	@Override
	public void run() {
		this.window.showPopup();
	}
}
