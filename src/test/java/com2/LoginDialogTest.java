package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LoginDialogTest {

    @Test
    void okGivesWhatWasTypedAndTheStoreKeepsItForTheRun() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Credentials given = new Credentials();
            given.setUsername("ann");
            LoginDialog dialog = new LoginDialog(null, given);
            assertSame(dialog.passwordField, LoginDialog.getFocusComponent(dialog));
            dialog.passwordField.setText("secret");
            dialog.getRootPane().getDefaultButton().doClick();
            assertEquals(JOptionPane.OK_OPTION, dialog.getResult());
            Credentials typed = given.clone();
            typed.setUseAuthentication(true);
            typed.setPassword(new String(dialog.getPassword()));
            CredentialsStore.save(typed, dialog.getRememberOption());
            assertTrue(CredentialsStore.getCredentials().hasCredentials());
            assertEquals("secret", CredentialsStore.getCredentials().getPassword());
        });
    }
}
