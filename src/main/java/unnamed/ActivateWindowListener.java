/*
 * Forwards each action event to the held tool window by calling its activate method, with no other
 * work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivateWindowListener implements ActionListener
{
    final ToolWindow window;

    ActivateWindowListener(ToolWindow window)
    {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        this.window.activate();
    }
}
