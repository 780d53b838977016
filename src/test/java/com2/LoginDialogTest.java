package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LoginDialogTest {

    @Test
    void okGivesWhatWasTyped() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Credentials given = new Credentials();
            given.setUsername("ann");
            LoginDialog dialog = new LoginDialog(null, given);
            assertSame(dialog.passwordField, LoginDialog.getFocusComponent(dialog));
            dialog.passwordField.setText("secret");
            dialog.getRootPane().getDefaultButton().doClick();
            assertEquals(JOptionPane.OK_OPTION, dialog.getResult());
            assertEquals("secret", new String(dialog.getPassword()));
        });
    }
}
