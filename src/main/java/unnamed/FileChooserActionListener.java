package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import com2.Sentinel;

import m.ChartSegment;

class FileChooserActionListener implements ActionListener {
	private static final String dialogTitle = "".intern();
	final Sentinel settings;
	final SettingsPanel2 panel;

	FileChooserActionListener(SettingsPanel2 panel,Sentinel settings) {
		this.panel=panel;
		this.settings=settings;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		ChartSegment[] arr;
		arr=SettingsPanel2.loadSegments();
		JFileChooser chooser;
		if (!App.getInstance().getPermissions().isUnlocked()) {
			App.getInstance().showDenied();
			return;
		}
		String path = this.settings.getLastPath();
		boolean blank=StringUtils2.isBlank(path);
		if (blank) {
			path=StringUtils2.defaultPath;
		}
		// a blank path falls back to the default path, which is then used as given unless the segments are missing
		if (!blank||arr==null) {
			File file = new File(path);
			if (file.getParent()!=null) {
				path=file.getParent();
			}
		}
		chooser = new JFileChooser(path);
		chooser.setDialogTitle(dialogTitle);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(false);
		ItemFileFilter filter = new ItemFileFilter(this);
		chooser.setFileFilter(filter);
		int result = chooser.showOpenDialog(SwingUtilities.getWindowAncestor(this.panel));
		if (result==JFileChooser.APPROVE_OPTION) {
			File chosen = chooser.getSelectedFile();
			this.settings.setLastPath(chosen.getAbsolutePath());
			this.panel.select(chosen.getAbsolutePath());
		}
	}
}
