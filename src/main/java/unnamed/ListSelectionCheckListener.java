package unnamed;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionCheckListener implements ListSelectionListener {
	private static final String prefix = "".intern();
	final JCheckBox checkBox;
	final SettingsPanel2 panel;

	ListSelectionCheckListener(SettingsPanel2 panel,JCheckBox checkBox) {
		this.panel=panel;
		this.checkBox=checkBox;
	}

	@Override
	public void valueChanged(ListSelectionEvent aE) {
		String selected = this.panel.list.getSelectedValue();
		if (selected==null||aE.getValueIsAdjusting()) return;
		if (!selected.startsWith(prefix)) {
			if (!App.getInstance().getPermissions().isUnlocked()) {
				App.getInstance().showDenied();
				return;
			}
		}
		this.panel.suppressEvents=true;
		this.checkBox.setSelected(true);
		SwingUtilities.invokeLater(new SelectValueTask(this,selected));
	}
}
