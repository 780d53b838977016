package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Unchecking the "apply to the folders' contents" box brings its choice back to the first: all items.
 */
class EnableItemListener implements ItemListener {

    final PermissionsDialog dialog;

    EnableItemListener(PermissionsDialog dialog) {
        this.dialog = dialog;
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.DESELECTED) {
            dialog.radioOne.setSelected(true);
        }
    }
}
