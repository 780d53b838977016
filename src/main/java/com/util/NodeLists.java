package com.util;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Helpers for lists of tree nodes.
 */
public final class NodeLists {

    /**
     * Drops the nodes whose ancestor is in the list too, so that each subtree is in it once.
     */
    public static void normalize(List<? extends DefaultMutableTreeNode> nodes) {
        nodes.removeIf(node -> nodes.stream().anyMatch(other -> other != node && node.isNodeAncestor(other)));
    }
}
