package com2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * A tree whose nodes may hold an {@link Action}: a left press on such a node, or the action key, runs the
 * actions of the enabled nodes pressed or selected.
 */
public class ActionTree extends JTree {

    private static final long serialVersionUID = 1L;

    public ActionTree(DefaultMutableTreeNode root) {
        super(root);
        TreeInputHandler handler = new TreeInputHandler(this);
        addMouseListener(handler);
        addKeyListener(handler);
    }

    /** Whether the tree runs its nodes' actions at all: while it is enabled. */
    boolean isActionEnabled() {
        return isEnabled();
    }

    /** A new list of the selected nodes. */
    List<DefaultMutableTreeNode> getSelectedNodes() {
        List<DefaultMutableTreeNode> nodes = new ArrayList<DefaultMutableTreeNode>();
        TreePath[] paths = getSelectionPaths();
        for (TreePath path : paths == null ? new TreePath[0] : paths) {
            nodes.add((DefaultMutableTreeNode) path.getLastPathComponent());
        }
        return nodes;
    }

    boolean hasAction(DefaultMutableTreeNode node) {
        return node.getUserObject() instanceof Action;
    }

    /** A node is enabled unless its action is not. */
    boolean isEnabled(DefaultMutableTreeNode node) {
        return !hasAction(node) || ((Action) node.getUserObject()).isEnabled();
    }

    void performAction(DefaultMutableTreeNode node) {
        Action action = (Action) node.getUserObject();
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, (String) action.getValue(Action.NAME)));
    }

    void performActions(List<DefaultMutableTreeNode> nodes) {
        for (DefaultMutableTreeNode node : nodes) {
            performAction(node);
        }
    }

    DefaultMutableTreeNode getNodeAt(Point p) {
        TreePath path = getPathForLocation(p.x, p.y);
        return path == null ? null : (DefaultMutableTreeNode) path.getLastPathComponent();
    }

    /** Where a press runs the node's action: its row's label. */
    Rectangle getActionBounds(DefaultMutableTreeNode node) {
        return getPathBounds(new TreePath(node.getPath()));
    }

    /** An action's node shows the action's name. */
    @Override
    public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        Object user = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : null;
        return user instanceof Action ? (String) ((Action) user).getValue(Action.NAME)
                : super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    }
}
