package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A dialog whose tree chooses the page shown beside it: the item page, the detail page, the file page, a page that
 * names its node, and the program's options, folder settings and settings pages. The detail panel under the pages
 * can be shown and hidden.
 */
class OptionsDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    final NodeSelectTree selectTree;
    final TreeController controller = new TreeController();
    final DefaultMutableTreeNode detailNode = new DefaultMutableTreeNode("Details");
    final JPanel detailPanel = new JPanel(new BorderLayout());
    final JPanel[] panels = {detailPanel};
    int panelIndex = 0;
    long lastSelectionTime;
    DefaultMutableTreeNode lastNode;
    boolean busy;
    SettingsModel source;
    final JLabel detailLabel = new JLabel();
    final ItemPanel itemPanel;
    final DefaultMutableTreeNode fourthNode = new DefaultMutableTreeNode("Options");
    final DefaultMutableTreeNode fifthNode = new DefaultMutableTreeNode("Folders");
    final JPanel fourthPanel = new OptionsPanel(App.getInstance().getSettings());
    final JPanel fifthPanel = new SettingsPanel2();
    final JPanel sixthPanel = new OptionsPanel2();

    OptionsDialog(Window owner, SettingsModel model) {
        super(owner, "Options");
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Items");
        root.add(detailNode);
        selectTree = new NodeSelectTree(root);
        itemPanel = new ItemPanel(model);
        selectTree.addTreeSelectionListener(new TreeSelectionSyncListener(this, root, itemPanel));
        DefaultMutableTreeNode fileNode = new DefaultMutableTreeNode("File");
        DefaultMutableTreeNode leafNode = new DefaultMutableTreeNode("Node");
        DefaultMutableTreeNode sixthNode = new DefaultMutableTreeNode("Settings");
        for (DefaultMutableTreeNode node : new DefaultMutableTreeNode[] {fileNode, leafNode, fourthNode, fifthNode, sixthNode}) {
            root.add(node);
        }
        TreeView leafView = new TreeView();
        leafView.showNode(leafNode);
        selectTree.addTreeSelectionListener(new MultiTreeSelectionListener(this, fileNode,
                new SettingsPanel(App.getInstance().getSettings().getCurrent()), leafNode, leafView, sixthNode));
        detailPanel.add(detailLabel, BorderLayout.CENTER);
        load(model, false);
        JButton reload = new JButton("Reload");
        reload.addActionListener(new LoadActionListener(this));
        JButton show = new JButton("Show details");
        show.addActionListener(new ShowPanelListener(this));
        JButton hide = new JButton("Hide details");
        hide.addActionListener(new HidePanelListener(this));
        JButton close = new JButton("Close");
        close.addActionListener(new DismissWindowListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(reload);
        buttons.add(show);
        buttons.add(hide);
        buttons.add(close);
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(selectTree), controller), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setSize(480, 320);
    }

    /**
     * Shows the model's state on the pages again, and the dialog too when asked.
     */
    void load(SettingsModel model, boolean show) {
        source = model;
        detailLabel.setText("Items: " + model.getItems());
        itemPanel.enabledBox.setSelected(model.isEnabled());
        if (show) {
            setVisible(true);
        }
    }

    boolean isBusy() {
        return busy;
    }

    void setPanelVisible(int index, boolean visible) {
        panels[index].setVisible(visible);
        controller.revalidate();
    }

    /**
     * Names the selected node in the title.
     */
    void updateView() {
        setTitle("Options - " + selectTree.getSelectedNode());
    }
}
