package com2;

import java.awt.event.ActionEvent;

/**
 * Takes the check box's new state into the binding's model.
 */
class CheckBoxChangeListener implements CheckBoxListener {

    final CheckBoxBinding binding;

    CheckBoxChangeListener(CheckBoxBinding binding) {
        this.binding = binding;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        binding.commit();
    }
}
