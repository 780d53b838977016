package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Commits the text field binding when Enter is pressed in the field.
 */
class CommitActionListener implements ActionListener {

    final TextFieldBinding binding;

    CommitActionListener(TextFieldBinding binding) {
        this.binding = binding;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        binding.commit();
    }
}
