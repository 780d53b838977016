package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A right click on the suggestion button reads the suggestions again.
 */
class ToggleButtonMouseListener extends MouseAdapter {

    final SuggestPopup popup;
    final ItemBinding binding;
    final ItemListener2 listener;

    ToggleButtonMouseListener(SuggestPopup popup, ItemBinding binding, ItemListener2 listener) {
        this.popup = popup;
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
            binding.fire();
        }
    }
}
