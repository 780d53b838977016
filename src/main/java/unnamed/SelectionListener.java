/*
 * Tells the settings panel that its selection changed, but only for item events that select
 * something.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener implements ItemListener
{
    final SettingsPanel panel;

    SelectionListener(SettingsPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent event)
    {
        // Item events arrive for deselection as well as selection; reacting only to SELECTED keeps
        // the deselect half of a change from triggering a refresh.
        if (event.getStateChange() == ItemEvent.SELECTED)
        {
            this.panel.onSelectionChanged();
        }
    }
}
