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
import javax.swing.SwingUtilities;

/**
 * A mail login at the SMTP server of a host: its session gives the user name and password when the server asks.
 */
class AuthOwner {

    final Session session;

    AuthOwner(String host, String user, String password) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", host);
        properties.put("mail.smtp.auth", "true");
        session = Session.getInstance(properties, new SimpleAuthenticator(this, user, password));
    }

    /**
     * Asks for a user name and password, then logs in to the SMTP server of the settings' host off the Swing
     * thread and tells the outcome in the status bar.
     */
    static void askLogin(JFrame window, App app) {
        JTextField user = new JTextField(System.getProperty("user.name"), 16);
        JPasswordField password = new JPasswordField();
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("User"));
        form.add(user);
        form.add(new JLabel("Password"));
        form.add(password);
        if (!new ConfirmableDialog(window, "Mail login", form, password).ask()) {
            return;
        }
        String host = app.getSettings().getHost();
        AuthOwner login = new AuthOwner(host, user.getText(), new String(password.getPassword()));
        App.executor.execute(() -> {
            String outcome = "Mail login to " + host + " accepted";
            try {
                Transport transport = login.session.getTransport("smtp");
                transport.connect();
                transport.close();
            } catch (MessagingException e) {
                outcome = "Mail login failed: " + e.getMessage();
            }
            String message = outcome;
            SwingUtilities.invokeLater(() -> app.statusBar.setMessage(message));
        });
    }
}
