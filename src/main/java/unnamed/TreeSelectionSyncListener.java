package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeSelectionSyncListener implements TreeSelectionListener {
    final DefaultMutableTreeNode rootNode;
    final ItemPanel itemPanel;
    final OptionsDialog owner;

    TreeSelectionSyncListener(OptionsDialog tree, DefaultMutableTreeNode root, ItemPanel panel) { 
        owner = tree;
        rootNode = root; 
        itemPanel = panel;
    }

    public void valueChanged(TreeSelectionEvent event) {
        owner.lastSelectionTime = System.currentTimeMillis();
        boolean isLocked = TreeController.isLocked();

        DefaultMutableTreeNode node = owner.selectTree.getSelectedNode();
        if(node == null) return;
    
        //  When locked, only the first matching node's panel is shown.
        select: {
            if(node.equals(rootNode)) { 
                owner.controller.show(itemPanel); 
                if(isLocked) break select;
            }

            if(node.equals(owner.detailNode)) { owner.controller.show(owner.detailPanel); }
        }

        boolean busy = owner.isBusy();
    
        TreePath oldPath = event.getOldLeadSelectionPath();

        if(oldPath != null) { }
    
        if(!busy) {
            if(node.equals(owner.lastNode))
                return;
        
            owner.updateView();
 
            if(isLocked)
                return;
        }
 
        owner.lastNode = node;
    }
}
