/*
 * Commits the text field binding each time the watched component loses focus, whatever caused the
 * loss.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CommitFocusAdapter2 extends FocusAdapter {

    final TextFieldBinding binding;

    CommitFocusAdapter2(TextFieldBinding binding) {
        this.binding = binding;
    }

    @Override
    public void focusLost(FocusEvent e) {
        binding.commit();
    }
}
