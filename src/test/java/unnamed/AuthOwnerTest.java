package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;

import javax.mail.PasswordAuthentication;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AuthOwnerTest {

    @Test
    void sessionAnswersTheServersLoginRequest() {
        PasswordAuthentication login = new AuthOwner("127.0.0.1", "ann", "secret").session
                .requestPasswordAuthentication(InetAddress.getLoopbackAddress(), 25, "smtp", null, null);
        assertEquals("ann", login.getUserName());
        assertEquals("secret", login.getPassword());
    }

    @Test
    void dialogConfirmsOnEnterAndClosesOnCancel() throws Exception {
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
        });
    }
}
