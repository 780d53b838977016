package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AuthOwnerTest {

    @Test
    void sessionAnswersTheServersLoginRequest() {
        AuthOwner account = new AuthOwner("127.0.0.1", 2525, "ann", "secret");
        PasswordAuthentication login = account.session.requestPasswordAuthentication(InetAddress.getLoopbackAddress(),
                2525, "smtp", null, null);
        assertEquals("ann", login.getUserName());
        assertEquals("secret", login.getPassword());
    }

    @Test
    void loginFailsWhenNoServerListens() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        assertThrows(MessagingException.class, new AuthOwner("127.0.0.1", port, "ann", "secret")::login);
    }

    @Test
    void dialogConfirmsOnOkOrEnterAndClosesOnCancel() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTextField field = new JTextField();
            ConfirmableDialog dialog = new ConfirmableDialog(null, "Mail login", new JLabel("form"), field);
            dialog.setModal(false);
            dialog.setVisible(true);
            field.postActionEvent();
            assertTrue(dialog.confirmed);
            assertFalse(dialog.isVisible());
            dialog.confirmed = false;
            dialog.setVisible(true);
            ToolWindowTest.button(dialog, "Cancel").doClick();
            assertFalse(dialog.confirmed);
            assertFalse(dialog.isVisible());
            dialog.setVisible(true);
            ToolWindowTest.button(dialog, "OK").doClick();
            assertTrue(dialog.confirmed);
        });
    }
}
