package unnamed;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The options of the settings window: a check box that writes the checked option of the settings.
 */
class OptionsPanel2 extends JPanel {

    private static final long serialVersionUID = 1L;

    final JCheckBox rulesBox = new JCheckBox("Rules", App.getInstance().getSettings().isCheckedOption());

    OptionsPanel2() {
        super(new FlowLayout(FlowLayout.LEFT));
        rulesBox.addActionListener(new OptionCheckBoxListener(this, rulesBox));
        add(rulesBox);
    }
}
