/*
 * Reloads the options dialog from its current source field each time the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadActionListener implements ActionListener
{
    final OptionsDialog dialog;

    LoadActionListener(OptionsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        try
        {
            this.dialog.load(this.dialog.source, false);
        }
        catch (Exception e)
        {
            // Any load failure is printed and swallowed, so no exception reaches the Swing event
            // thread.
            e.printStackTrace();
        }
    }
}
