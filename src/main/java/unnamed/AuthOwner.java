package unnamed;

import java.awt.GridLayout;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * A mail account: the SMTP server, and the login that its session gives when the server asks for one.
 */
class AuthOwner {

    final Session session;

    AuthOwner(String host, int port, String user, String password) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", host);
        properties.put("mail.smtp.port", String.valueOf(port));
        properties.put("mail.smtp.auth", "true");
        session = Session.getInstance(properties, new SimpleAuthenticator(this, user, password));
    }

    /**
     * Logs in to the server; the session asks the authenticator for the user name and password.
     */
    void login() throws MessagingException {
        Transport transport = session.getTransport("smtp");
        transport.connect();
        transport.close();
    }

    /**
     * Asks for the server and the login, then logs in off the Swing thread and tells the outcome in the status bar.
     */
    static void askLogin(JFrame window, StatusBar status) {
        JTextField host = new JTextField("127.0.0.1", 16);
        JTextField port = new JTextField("25");
        JTextField user = new JTextField();
        JPasswordField password = new JPasswordField();
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("SMTP server"));
        form.add(host);
        form.add(new JLabel("Port"));
        form.add(port);
        form.add(new JLabel("User"));
        form.add(user);
        form.add(new JLabel("Password"));
        form.add(password);
        if (!new ConfirmableDialog(window, "Mail login", form, password).ask()) {
            return;
        }
        App.executor.execute(() -> {
            String outcome;
            try {
                new AuthOwner(host.getText(), Integer.parseInt(port.getText().trim()), user.getText(),
                        new String(password.getPassword())).login();
                outcome = "Mail login to " + host.getText() + " accepted";
            } catch (MessagingException | NumberFormatException e) {
                outcome = "Mail login failed: " + e.getMessage();
            }
            String message = outcome;
            javax.swing.SwingUtilities.invokeLater(() -> status.setMessage(message));
        });
    }
}
