package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class MultiTreeSelectionListener implements TreeSelectionListener {
    final DefaultMutableTreeNode firstNode;
    final SettingsPanel firstHandler;
    final DefaultMutableTreeNode secondNode;
    final TreeView secondHandler;
    final DefaultMutableTreeNode thirdNode;
    final OptionsDialog owner;

    MultiTreeSelectionListener(OptionsDialog o, DefaultMutableTreeNode node1, SettingsPanel panel1, DefaultMutableTreeNode node2, TreeView panel2, DefaultMutableTreeNode node3) { 
        owner = o; 
        firstNode = node1; 
        firstHandler = panel1;
        secondNode = node2;
        secondHandler = panel2;
        thirdNode = node3;
    }

    public void valueChanged(TreeSelectionEvent event) {
        boolean isLocked = TreeController.isLocked();

        owner.lastSelectionTime = System.currentTimeMillis();
    
        DefaultMutableTreeNode node = owner.selectTree.getSelectedNode();
        if(node == null)  return;

        //  When locked, only the first matching node's panel is shown.
        select: {
            if(node.equals(firstNode)) { 
                owner.controller.show(firstHandler);
                if(isLocked) break select;
            }
    
            if(node.equals(secondNode)) { 
                owner.controller.show(secondHandler);
                if(isLocked) break select;
            }  
    
            if(node.equals(owner.fourthNode)) { 
                owner.controller.show(owner.fourthPanel);
                if(isLocked) break select;
            } 
    
            if(node.equals(owner.fifthNode)) { 
                owner.controller.show(owner.fifthPanel);
                if(isLocked) break select;
            } 
    
            if(node.equals(thirdNode)) { 
                owner.controller.show(owner.sixthPanel);
            } 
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
