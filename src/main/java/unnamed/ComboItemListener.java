package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboItemListener implements ItemListener {
		final SettingsPanel2 panel;

		
		ComboItemListener(SettingsPanel2 aSettingsPanel) {
			this.panel=aSettingsPanel;
		}

		@Override
		
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange()==ItemEvent.SELECTED) {
				int sortMode=(Integer)e.getItem();
				if (sortMode!=App.getInstance().getSettings().getSortMode()) {
					App.getInstance().getSettings().setSortMode(sortMode);
					App.getInstance().refresh();
					panel.select(App.getInstance().getSettings().getSelectedFolder());
				}
			}
		}
	}
