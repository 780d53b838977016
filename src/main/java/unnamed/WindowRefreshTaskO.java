package unnamed;

class WindowRefreshTaskO implements Runnable {
	final AutoCompleteDialog window;

	WindowRefreshTaskO(AutoCompleteDialog windJow) {
		this.window=windJow;
	}

	@Override
	public void run() {
		window.hidePopup();
	}
}
