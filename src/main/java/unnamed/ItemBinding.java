package unnamed;

import javax.swing.JButton;

/**
 * Ties a button to a reload of the suggestions, which it runs only while the button is enabled.
 */
class ItemBinding {

    final JButton button;
    final ItemListener2 listener;

    ItemBinding(JButton button, ItemListener2 listener) {
        this.button = button;
        this.listener = listener;
    }

    void fire() {
        if (button.isEnabled()) {
            listener.reload();
        }
    }
}
