package unnamed;

class PanelRefreshTaskA implements Runnable {
		
		final PanelExitListener listener;

		PanelRefreshTaskA(PanelExitListener panelExitListener) {
			this.listener=panelExitListener;
		}

		@Override
		public void run() {
			listener.panel.refresh();
		}
	}
