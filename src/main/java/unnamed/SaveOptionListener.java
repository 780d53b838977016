/*
 * Copies the checkbox's selected state into the application-wide settings as the save option each
 * time the box fires. It then saves the settings at once, so the choice persists.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class SaveOptionListener implements ActionListener
{
    final JCheckBox checkBox;
    final OptionsPanel settings;

    SaveOptionListener(OptionsPanel settings, JCheckBox checkBox)
    {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        boolean selected = this.checkBox.isSelected();
        App.getInstance().getSettings().setSaveOption(selected);
        App.getInstance().saveSettings();
    }
}
