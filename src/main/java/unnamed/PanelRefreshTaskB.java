package unnamed;

class PanelRefreshTaskB implements Runnable {
		
		final PanelExitListener listener;

		PanelRefreshTaskB(PanelExitListener panelExitListener) {
			this.listener=panelExitListener;
		}

		@Override
		public void run() {
			listener.panel.refresh();
		}
	}
