/*
 * Copies the checkbox's selected state into the application-wide settings as the enable option
 * each time the box fires. It then saves the settings immediately, so the change persists without
 * any separate save step.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class EnableOptionListener implements ActionListener
{
    final JCheckBox checkBox;
    final OptionsPanel settings;

    EnableOptionListener(OptionsPanel settings, JCheckBox checkBox)
    {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        boolean selected = this.checkBox.isSelected();
        App.getInstance().getSettings().setEnableOption(selected);
        App.getInstance().saveSettings();
    }
}
