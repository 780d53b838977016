package unnamed;

import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A label over the main panel that names a tree node.
 */
class TreeView extends JLabel {

    private static final long serialVersionUID = 1L;

    void showNode(DefaultMutableTreeNode node) {
        setText(String.valueOf(node.getUserObject()));
    }
}
