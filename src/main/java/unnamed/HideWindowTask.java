package unnamed;

import javax.swing.SwingUtilities;

class HideWindowTask implements Runnable {
	final AutoCompleteDialog window;

	HideWindowTask(AutoCompleteDialog parent) {
		this.window=parent;
	}

	@Override
	public void run() {
		window.setVisible(false);
		if (Environment.needsLaterHide()) {
			SwingUtilities.invokeLater(new RunAfterHideTask(this));
		}
	}
}
