/*
 * Hides the owning Labels component on each action without disposing it, so it can be shown again
 * later.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideToolsListener implements ActionListener
{
    final Labels owner;

    HideToolsListener(Labels owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        this.owner.setVisible(false);
    }
}
