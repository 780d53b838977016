/*
 * Turns action-key presses and primary-button presses into tree actions, but only while the tree's
 * actions are enabled. A key press acts on the selected nodes that are enabled and have an action,
 * while a mouse press acts on the node under the pointer only when the press lands inside that
 * node's action bounds. Every other listener method does nothing.
 */
package com2;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeInputHandler implements MouseListener, KeyListener {

	final ActionTree tree;

	protected TreeInputHandler(ActionTree tree) {
		this.tree = tree;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		boolean single = NamedBase.isSingleSelection();
		if (tree.isActionEnabled() && KeyBindings.actionKey.matches(e)) {
			List<DefaultMutableTreeNode> nodes = tree.getSelectedNodes();
			// keep only the selected nodes the action applies to
			for (Iterator<DefaultMutableTreeNode> it = nodes.iterator(); it
					.hasNext();) {
				DefaultMutableTreeNode node = it.next();
				if (!tree.isEnabled(node) || !tree.hasAction(node)) {
					it.remove();
				}
				// In single-selection mode only the first selected node is checked, so any later
				// nodes stay in the list unchecked.
				if (single) {
					break;
				}
			}
			// Nothing is performed when filtering removed every node.
			if (nodes.size() > 0) {
				tree.performActions(nodes);
			}
			return;
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (tree.isActionEnabled() && ComponentHelper.isPrimaryButton(e)) {
			DefaultMutableTreeNode node = tree.getNodeAt(e.getPoint());
			if (node != null && tree.isEnabled(node) && tree.hasAction(node)
					&& tree.getActionBounds(node).contains(e.getPoint())) {
				tree.performAction(node);
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

}
