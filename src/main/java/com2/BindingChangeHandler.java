package com2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Commits the bound component's value whenever it changes.
 */
class BindingChangeHandler implements ChangeListener {

    final ChangeBinding binding;

    BindingChangeHandler(ChangeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        binding.commit();
    }
}
