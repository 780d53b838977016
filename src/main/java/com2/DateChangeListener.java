package com2;

import java.util.Date;

/**
 * Takes each date the picker reports into the binding's model.
 */
class DateChangeListener implements JsonFiles {

    final DateBinding binding;

    DateChangeListener(DateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void dateSelected(Date date) {
        binding.commit();
    }
}
