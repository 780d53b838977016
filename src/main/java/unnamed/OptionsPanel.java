package unnamed;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The options: each check box stores its option and saves the settings at once.
 */
class OptionsPanel extends JPanel {

    private static int[] flags;

    OptionsPanel(Settings settings) {
        super(new GridLayout(0, 1));
        JCheckBox check = add("Check option", settings.isCheckOption());
        check.addActionListener(new CheckOptionListener(this, check));
        JCheckBox enable = add("Enable option", settings.isEnableOption());
        enable.addActionListener(new EnableOptionListener(this, enable));
        JCheckBox save = add("Save option", settings.isSaveOption());
        save.addActionListener(new SaveOptionListener(this, save));
        JCheckBox show = add("Show option", settings.isShowOption());
        show.addActionListener(new ShowOptionListener(this, show));
    }

    static int[] getFlags() {
        return flags;
    }

    static void setFlags(int[] value) {
        flags = value;
    }

    private JCheckBox add(String label, boolean selected) {
        JCheckBox box = new JCheckBox(label, selected);
        add(box);
        return box;
    }
}
