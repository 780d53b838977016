package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class OptionCheckBoxListener implements ActionListener {
	final OptionsPanel2 owner;
	final JCheckBox checkBox;

	OptionCheckBoxListener(OptionsPanel2 panel,JCheckBox rulesBox) {
		this.owner=panel;
		this.checkBox=rulesBox;
	}

	@Override
	public void actionPerformed(ActionEvent aE) {
		boolean checked=this.checkBox.isSelected();
		App.getInstance().getSettings().setCheckedOption(checked);
		App.getInstance().refresh();
	}
}
