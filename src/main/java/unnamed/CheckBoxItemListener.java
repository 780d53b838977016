package unnamed;

import com2.CancelableComponent;
import com2.Sentinel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import m.ChartSegment;

class CheckBoxItemListener implements ItemListener {
	final Sentinel settings;
	final JCheckBox checkBox;
	final SettingsPanel2 panel;

	CheckBoxItemListener(SettingsPanel2 panel,Sentinel settings,JCheckBox checkBox) {
		this.panel=panel;
		this.settings=settings;
		this.checkBox=checkBox;
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		ChartSegment[] arr;
		arr=SettingsPanel2.loadSegments();
		this.settings.setActive(this.checkBox.isSelected());
		if (this.checkBox.isSelected()) {
			if (!this.panel.suppressEvents) {
				this.panel.select(App.getInstance().getSettings().getSelectedFolder());
				if (arr==null) {
					CancelableComponent.cancel();
					App.getInstance().getState().reload();
				}
			}
		} else {
			CancelableComponent.cancel();
			App.getInstance().getState().reload();
		}
		App.getInstance().refresh();
		this.panel.suppressEvents=false;
	}
}
