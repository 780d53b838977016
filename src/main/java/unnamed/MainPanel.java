package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The tree of the folders opened so far, from the folder that the file page started in.
 */
class MainPanel extends AutoscrollTree {

    private static final long serialVersionUID = 1L;

    MainPanel(TreeOwner owner, DefaultMutableTreeNode root) {
        super(owner);
        setModel(new javax.swing.tree.DefaultTreeModel(root));
    }
}
