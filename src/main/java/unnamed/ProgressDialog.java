package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows what a long remote task is at (report) and what it has done (log).
 */
public class ProgressDialog extends JDialog implements ProgressReporter {

    private static final long serialVersionUID = 1L;

    final JLabel status = new JLabel(" ");
    final JTextArea lines = new JTextArea(10, 40);

    public ProgressDialog(Window owner) {
        super(owner);
        lines.setEditable(false);
        add(status, BorderLayout.NORTH);
        add(new JScrollPane(lines));
        pack();
        setLocationRelativeTo(owner);
    }

    public void report(String line) {
        status.setText(line);
    }

    public void log(String line) {
        lines.append(line + "\n");
    }
}
