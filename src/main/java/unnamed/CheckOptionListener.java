/*
 * Writes the checkbox state into the shared application settings, saves the settings at once, and
 * then runs FileOps.update so file state matches the new option.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import m.ChartSegment;

class CheckOptionListener implements ActionListener
{
    final JCheckBox checkBox;
    final OptionsPanel settings;

    CheckOptionListener(OptionsPanel settings, JCheckBox checkBox)
    {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        boolean selected = this.checkBox.isSelected();
        App.getInstance().getSettings().setCheckOption(selected);
        App.getInstance().saveSettings();
        int[] flags = OptionsPanel.getFlags();
        FileOps.update();
        int[] flagsCopy = flags;

        // When ChartSegment reports a non-null state, the panel's static flags are replaced with a
        // new four-element array of zeros.
        if (ChartSegment.getState() != null)
        {
            OptionsPanel.setFlags(new int[4]);
        }
    }
}
