/*
 * Switches the owner's content panel to the page that matches the node selected in the owner's
 * tree. Six of the nodes are fixed when the listener is built, while the extra node and every
 * panel are read from the owner at each event. Each non-null selection is recorded as the owner's
 * selectedNode after the panel switch, whether or not a node matched.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import m.ChartSegment;

class TreeNodeSelectionListener implements TreeSelectionListener
{
    /**
     * The nodes are compared with equals, which DefaultMutableTreeNode inherits from Object, so a
     * match means the very same node instance.
     */
    final DefaultMutableTreeNode pageNode;
    final DefaultMutableTreeNode folderNode;
    final DefaultMutableTreeNode linkNode;
    final DefaultMutableTreeNode imageNode;
    final DefaultMutableTreeNode tableNode;
    final DefaultMutableTreeNode codeNode;
    final Labels owner;

    TreeNodeSelectionListener(Labels owner, DefaultMutableTreeNode pageNode, DefaultMutableTreeNode folderNode, DefaultMutableTreeNode linkNode, DefaultMutableTreeNode imageNode, DefaultMutableTreeNode tableNode, DefaultMutableTreeNode codeNode)
    {
        this.owner = owner;
        this.pageNode = pageNode;
        this.folderNode = folderNode;
        int[] flags = Labels.getFlags();
        this.linkNode = linkNode;
        int[] flagsCopy = flags;
        this.imageNode = imageNode;
        this.tableNode = tableNode;
        this.codeNode = codeNode;

        // When ChartSegment reports a non-null state, the static Labels flags are reset to a new
        // five-element array of zeros.
        if (ChartSegment.getState() != null)
        {
            Labels.setFlags(new int[5]);
        }
    }

    @Override
    public void valueChanged(TreeSelectionEvent event)
    {
        int[] flags = Labels.getFlags();
        DefaultMutableTreeNode node = this.owner.tree.getSelectedNode();
        int[] flagsCopy = flags;

        // With no selected node the handler returns early, so selectedNode keeps its previous
        // value.
        if (node == null)
        {
            return;
        }

        // without flags the first matching node ends the checks; otherwise every node is checked
        select:
        {
            // Example: with flags non-null and pageNode and linkNode holding the same instance,
            // selecting that node calls showPanel first with pagePanel and then with linkPanel.
            if (node.equals(this.pageNode))
            {
                this.owner.contentPanel.showPanel(this.owner.pagePanel);

                if (flagsCopy == null)
                {
                    break select;
                }
            }

            if (node.equals(this.folderNode))
            {
                this.owner.contentPanel.showPanel(this.owner.folderPanel);

                if (flagsCopy == null)
                {
                    break select;
                }
            }

            if (node.equals(this.linkNode))
            {
                this.owner.contentPanel.showPanel(this.owner.linkPanel);

                if (flagsCopy == null)
                {
                    break select;
                }
            }

            if (node.equals(this.imageNode))
            {
                this.owner.contentPanel.showPanel(this.owner.imagePanel);

                if (flagsCopy == null)
                {
                    break select;
                }
            }

            if (node.equals(this.tableNode))
            {
                this.owner.contentPanel.showPanel(this.owner.tablePanel);

                if (flagsCopy == null)
                {
                    break select;
                }
            }

            if (node.equals(this.codeNode))
            {
                this.owner.contentPanel.showPanel(this.owner.codePanel);

                if (flagsCopy == null)
                {
                    break select;
                }
            }

            // The extra node is read from the owner at event time rather than stored by the
            // constructor, and as the last check it needs no early exit.
            if (node.equals(this.owner.extraNode))
            {
                this.owner.contentPanel.showPanel(this.owner.extraPanel);
            }
        }

        // This line runs after a match or after no match at all, so a node outside the known set
        // is still recorded as the selection.
        this.owner.selectedNode = node;
    }
}
