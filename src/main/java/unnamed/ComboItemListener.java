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
				int val=(Integer)e.getItem();
				if (val!=AppContext.instance().getSettings().getSortMode()) {
					AppContext.instance().getSettings().setSortMode(val);
					AppContext.instance().refresh();
					panel.select(AppContext.instance().getSettings().getSelectedFolder());
				}
			}
		}
	}
