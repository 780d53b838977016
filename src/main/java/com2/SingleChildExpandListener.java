/*
 * A tree expansion listener that cascades expansion down chains of only children. When an expanded
 * node has exactly one child, that child is expanded too, which fires another expansion event and
 * repeats. install removes earlier instances of this class before attaching a new one, uninstall
 * removes instances from the tree, and isInstalled reports whether one is attached.
 */
package com2;

import java.util.Arrays;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

public class SingleChildExpandListener implements TreeExpansionListener {
    public SingleChildExpandListener() {
    }

    public void treeExpanded(TreeExpansionEvent event) {
        JTree tree = (JTree)event.getSource();
        TreePath path = event.getPath();
        Object last = path.getLastPathComponent();
        // Nodes with zero or several children end the cascade.
        if(tree.getModel().getChildCount(last) == 1) {
            Object[] nodes = path.getPath();
            // Appends the only child to the path. For example, [root, a] with a single child b
            // becomes [root, a, b].
            nodes = Arrays.copyOf(nodes, nodes.length + 1);
            nodes[nodes.length - 1] = tree.getModel().getChild(last, 0);
            tree.expandPath(new TreePath(nodes));
        }

    }

    /**
     * Collapsing needs no action.
     */
    public void treeCollapsed(TreeExpansionEvent event) {
    }

    public static SingleChildExpandListener install(JTree tree) {
        // Removing first keeps repeated installs from stacking several listeners on one tree.
        uninstall(tree);
        SingleChildExpandListener listener = new SingleChildExpandListener();
        tree.addTreeExpansionListener(listener);
        return listener;
    }

    public static void uninstall(JTree tree) {
        String[] tokens = Timer.getTokens();
        // getTreeExpansionListeners returns a fresh array, so removing listeners during the loop
        // does not disturb the iteration.
        TreeExpansionListener[] listeners = tree.getTreeExpansionListeners();
        TreeExpansionListener[] all = listeners;
        int count = listeners.length;

        for(int i = 0; i < count; ++i) {
            TreeExpansionListener listener = all[i];
            if(listener instanceof SingleChildExpandListener) {
                tree.removeTreeExpansionListener(listener);
            }

            if(tokens != null) {
                return;
            }
        }

    }

    public static boolean isInstalled(JTree tree) {
        String[] tokens = Timer.getTokens();
        TreeExpansionListener[] listeners = tree.getTreeExpansionListeners();
        int count = listeners.length;
        String[] tokensCopy = tokens;

        for(int i = 0; i < count; ++i) {
            if(listeners[i] instanceof SingleChildExpandListener) {
                return true;
            }

            if(tokensCopy != null) {
                break;
            }
        }

        return false;
    }
}
