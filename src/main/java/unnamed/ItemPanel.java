package unnamed;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The page of a settings model: checking its box enables the model.
 */
class ItemPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    final SettingsModel model;
    final JCheckBox enabledBox = new JCheckBox("Enabled");

    ItemPanel(SettingsModel model) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.model = model;
        enabledBox.setSelected(model.isEnabled());
        enabledBox.addItemListener(new CheckedStateListener(this));
        add(enabledBox);
    }

    void onChecked() {
        model.setEnabled(true);
    }
}
