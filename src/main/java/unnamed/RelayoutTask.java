package unnamed;

class RelayoutTask implements Runnable {
		
		final SettingsPanel2 panel;

		RelayoutTask(SettingsPanel2 aSettingsPanel2) {
			this.panel=aSettingsPanel2;
		}

		@Override
		public void run() {
			this.panel.doLayout();
			this.panel.validate();
		}

	}
