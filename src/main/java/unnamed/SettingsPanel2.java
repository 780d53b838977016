package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import com2.Sentinel;
import m.ChartSegment;

/**
 * The folder settings: a check box that turns the folder setting on, the folders to pick from,
 * sorted by the sort mode (0 A to Z, 1 Z to A), and a button that browses for a file.
 */
class SettingsPanel2 extends JPanel {

    private static ChartSegment[] segments;

    boolean suppressEvents;
    final JList<String> list = new JList<String>(new DefaultListModel<String>());
    final Sentinel sentinel = new Sentinel();
    final JCheckBox checkBox = new JCheckBox("Use the selected folder");
    final JComboBox<Integer> sortBox = new JComboBox<Integer>(new Integer[] {0, 1});
    final JButton browseButton = new JButton("Browse...");

    SettingsPanel2() {
        super(new BorderLayout());
        Settings settings = App.getInstance().getSettings();
        checkBox.addItemListener(new CheckBoxItemListener(this, sentinel, checkBox));
        list.addListSelectionListener(new ListSelectionCheckListener(this, checkBox));
        sortBox.setSelectedItem(settings.getSortMode());
        sortBox.addItemListener(new ComboItemListener(this));
        browseButton.addActionListener(new FileChooserActionListener(this, sentinel));
        JPanel top = new JPanel();
        top.add(checkBox);
        top.add(sortBox);
        top.add(browseButton);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(list), BorderLayout.CENTER);
        ((DefaultListModel<String>) list.getModel()).addAll(sorted(Collections.singletonList(StringUtils2.defaultPath),
                settings.getSelectedFolder()));
    }

    static ChartSegment[] loadSegments() {
        return segments;
    }

    static void setSegments(ChartSegment[] value) {
        segments = value;
    }

    /**
     * Picks a folder: adds it to the list in sort order, selects it there and saves it as the
     * selected folder.
     */
    void select(String value) {
        if (value == null) {
            return;
        }
        DefaultListModel<String> model = (DefaultListModel<String>) list.getModel();
        List<String> items = sorted(Collections.list(model.elements()), value);
        if (!items.equals(Collections.list(model.elements()))) {
            model.clear();
            model.addAll(items);
        }
        if (!value.equals(list.getSelectedValue())) {
            list.setSelectedValue(value, true);
        }
        App.getInstance().getSettings().setSelectedFolder(value);
        App.getInstance().saveSettings();
        SwingUtilities.invokeLater(new RelayoutTask(this));
        SwingUtilities.invokeLater(new StaticInvokeTask(this));
    }

    private List<String> sorted(List<String> folders, String folder) {
        List<String> items = new ArrayList<String>(folders);
        if (folder != null && !items.contains(folder)) {
            items.add(folder);
        }
        items.sort(App.getInstance().getSettings().getSortMode() == 0 ? Comparator.naturalOrder() : Comparator.reverseOrder());
        return items;
    }
}
