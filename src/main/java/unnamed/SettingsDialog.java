package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The settings window: the options, the skin (a table cell to edit) and the other settings as they stand.
 */
class SettingsDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    final OptionsPanel2 options = new OptionsPanel2();
    final Config config = new Config();
    final JTable table = new JTable(new DefaultTableModel(new Object[][] {{"Skin", App.getInstance().getSettings().getSkin()}},
            new Object[] {"Setting", "Value"}));

    SettingsDialog(Window owner) {
        super(owner, "Settings");
        JButton close = new JButton("Close");
        close.addActionListener(new DismissDialogListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(options, BorderLayout.NORTH);
        table.getColumnModel().getColumn(1).setCellEditor(new CellEditor("Ocean", "Steel"));
        JPanel settings = new JPanel(new BorderLayout());
        settings.add(table, BorderLayout.NORTH);
        settings.add(config, BorderLayout.CENTER);
        add(settings, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setSize(360, 260);
        setLocationRelativeTo(owner);
    }
}
