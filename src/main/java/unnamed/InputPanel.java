package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A field to enter values of one type, each as "name=value" (or a value alone, its own name): Enter stores the
 * value under its name in the settings' store and adds it to the entries listed below, in the background, then
 * empties the field. An entry entered for a remote folder carries the folder.
 */
public class InputPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    final JTextField inputField = new JTextField(24);
    final Settings settings;
    final ListTableModel entries = new ListTableModel("Entry");
    final String type;
    final DirNode node;

    public InputPanel(Settings settings, String type, DirNode node) {
        super(new BorderLayout());
        this.settings = settings;
        this.type = type;
        this.node = node;
        inputField.addFocusListener(new EmptyFocusListener(this));
        inputField.addActionListener(e -> store(inputField.getText()));
        add(inputField, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(entries)), BorderLayout.CENTER);
        SwingUtilities.invokeLater(new FocusSelectTask(this));
    }

    void store(String text) {
        if (text.isEmpty()) {
            return;
        }
        int split = text.indexOf('=');
        String key = split < 0 ? text : text.substring(0, split);
        String value = text.substring(split + 1);
        App.executor.execute(node != null ? new PutEntryWithNodeTask(this, key, value, type, node)
                : new PutEntryTask(this, key, value, type));
        SwingUtilities.invokeLater(new ResetPanelTask(this));
    }

    void reset() {
        inputField.setText("");
    }
}
