package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * A modal dialog around a form: OK or Enter in the form's last field confirms it, Cancel or Escape closes it.
 */
public class ConfirmableDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    boolean confirmed;

    ConfirmableDialog(Window owner, String title, JComponent form, JTextField lastField) {
        super(owner, title, ModalityType.APPLICATION_MODAL);
        JButton ok = new JButton("OK");
        ok.addActionListener(new DialogConfirmListener(this));
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new DialogCloseListener(this));
        lastField.addActionListener(new WindowConfirmListener(this));
        getRootPane().registerKeyboardAction(new WindowCloseListener(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        add(form, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    void confirm() {
        confirmed = true;
        setVisible(false);
    }

    /**
     * Shows the dialog until it is confirmed or closed; true when it was confirmed.
     */
    boolean ask() {
        confirmed = false;
        setVisible(true);
        return confirmed;
    }
}
