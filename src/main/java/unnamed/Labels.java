package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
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
 * A window whose tree of label kinds (page, folder, link, image, table, code and one more) shows the panel of the
 * chosen kind beside it.
 */
class Labels extends JDialog {

    private static final long serialVersionUID = 1L;

    private static int[] flags;

    final NodeSelectTree tree;
    final ContentPanel contentPanel = new ContentPanel();
    final JLabel pagePanel = new JLabel("Page");
    final JLabel folderPanel = new JLabel("Folder");
    final JLabel linkPanel = new JLabel("Link");
    final JLabel imagePanel = new JLabel("Image");
    final JLabel tablePanel = new JLabel("Table");
    final JLabel codePanel = new JLabel("Code");
    final JLabel extraPanel = new JLabel("Other");
    final DefaultMutableTreeNode extraNode = new DefaultMutableTreeNode("Other");
    DefaultMutableTreeNode selectedNode;

    Labels(Window owner) {
        super(owner, "Labels");
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Labels");
        DefaultMutableTreeNode[] nodes = new DefaultMutableTreeNode[6];
        String[] names = {"Page", "Folder", "Link", "Image", "Table", "Code"};
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new DefaultMutableTreeNode(names[i]);
            root.add(nodes[i]);
        }
        root.add(extraNode);
        tree = new NodeSelectTree(root);
        tree.addTreeSelectionListener(
                new TreeNodeSelectionListener(this, nodes[0], nodes[1], nodes[2], nodes[3], nodes[4], nodes[5]));
        JButton help = new JButton("Help");
        help.addActionListener(new EmptyActionListener(this));
        JButton close = new JButton("Close");
        close.addActionListener(new HideToolsListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(help);
        buttons.add(close);
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), contentPanel), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setSize(420, 300);
    }

    static int[] getFlags() {
        return flags;
    }

    static void setFlags(int[] flags) {
        Labels.flags = flags;
    }

    /**
     * Shows one panel at a time.
     */
    static class ContentPanel extends TreeController {

        private static final long serialVersionUID = 1L;

        void showPanel(Component panel) {
            show(panel);
        }
    }
}
