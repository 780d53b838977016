package com2;

/**
 * Takes the edited values into the binding's model.
 */
class BoxSpecBindingListener implements BoxSpecListener {

    final DelimitedTextBinding binding;

    BoxSpecBindingListener(DelimitedTextBinding binding) {
        this.binding = binding;
    }

    @Override
    public void valuesChanged(BoxSpec spec) {
        binding.commit();
    }
}
