package com2;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Asks for a user name and password (the credentials given before filled in) and whether to remember them. When
 * shown, the empty one of the two fields has the focus. Its result is {@code JOptionPane.OK_OPTION} when OK was
 * pressed.
 */
public class LoginDialog extends JDialog {

    final JTextField usernameField = new JTextField(16);
    final JPasswordField passwordField = new JPasswordField(16);
    final JCheckBox rememberBox = new JCheckBox("Remember");
    private int result = JOptionPane.CANCEL_OPTION;

    public LoginDialog(LoginAuthenticator authenticator, Credentials credentials) {
        setTitle("Login");
        setModal(true);
        usernameField.setText(credentials.getUsername());
        passwordField.setText(credentials.getPassword());
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> close(JOptionPane.OK_OPTION));
        cancel.addActionListener(e -> close(JOptionPane.CANCEL_OPTION));
        JPanel panel = new JPanel(new MigLayout("wrap 2", "[][grow,fill]"));
        panel.add(new JLabel("User"));
        panel.add(usernameField);
        panel.add(new JLabel("Password"));
        panel.add(passwordField);
        panel.add(rememberBox, "skip");
        panel.add(ok, "span, split 2, tag ok");
        panel.add(cancel, "tag cancel");
        panel.addAncestorListener(new AncestorFocusListener(this, authenticator));
        setContentPane(panel);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(null);
    }

    private void close(int result) {
        this.result = result;
        dispose();
    }

    public int getResult() {
        return result;
    }

    public String getUsername() {
        return usernameField.getText();
    }

    public char[] getPassword() {
        return passwordField.getPassword();
    }

    public boolean getRememberOption() {
        return rememberBox.isSelected();
    }

    /** The field to type in first: the user name while it is empty, else the password. */
    static Component getFocusComponent(LoginDialog dialog) {
        return dialog.usernameField.getText().isEmpty() ? dialog.usernameField : dialog.passwordField;
    }
}
