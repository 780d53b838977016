package unnamed;

class PanelRefreshTaskC implements Runnable {
		
		final PanelExitListener listener;

		PanelRefreshTaskC(PanelExitListener panelExitListener) {
			this.listener=panelExitListener;
		}

		@Override
		public void run() {
			listener.panel.refresh();
		}
	}
