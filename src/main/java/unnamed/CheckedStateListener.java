package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckedStateListener implements ItemListener {
    final ItemPanel owner;

    CheckedStateListener(ItemPanel p) { owner = p; }

    public void itemStateChanged(ItemEvent event) { 
        int state = event.getStateChange();

        if(state == ItemEvent.SELECTED) { owner.onChecked(); }
    }
}
