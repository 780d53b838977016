/*
 * Hides the tool window on each action; setVisible(false) does not dispose the window, so it can
 * be reused.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideWindowListener implements ActionListener
{
    final ToolWindow window;

    HideWindowListener(ToolWindow window)
    {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        this.window.setVisible(false);
    }
}
