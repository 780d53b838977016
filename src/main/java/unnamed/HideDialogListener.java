/*
 * Hides the options dialog when the action fires; setVisible(false) does not dispose it, so it can
 * be shown again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener implements ActionListener
{
    final OptionsDialog dialog;

    HideDialogListener(OptionsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        this.dialog.setVisible(false);
    }
}
