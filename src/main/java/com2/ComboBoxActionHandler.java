package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Commits the combo box's selected index whenever the selection is made.
 */
class ComboBoxActionHandler implements ActionListener {

    final ComboBoxBinding binding;

    ComboBoxActionHandler(ComboBoxBinding binding) {
        this.binding = binding;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        binding.commit();
    }
}
