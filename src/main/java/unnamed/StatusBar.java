package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The line at the foot of the main window: a message and, on the right, the progress panel.
 */
public class StatusBar extends JPanel {

    private final JLabel message = new JLabel(" ");

    public StatusBar() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        add(message, BorderLayout.CENTER);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
