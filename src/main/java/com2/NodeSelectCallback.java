package com2;

import java.util.List;

/**
 * Listener for activating a node after its children are loaded.
 */
class NodeSelectCallback extends NodeLoadAdapter {

	final LazyTreeModel tree;
	final NamedBase node;
	final boolean refresh;

	/**
	 * Constructor.
	 * @param tree the tree model
	 * @param node the node to select
	 * @param refresh the flag passed on when activating
	 */
	NodeSelectCallback(LazyTreeModel tree, NamedBase node, boolean refresh) {
		super();
		this.tree = tree;
		this.node = node;
		this.refresh = refresh;
	}

	@Override
	public void onLoaded(NamedBase node, List children) {
		// Matched by key, so loads of other nodes are ignored.
		if (this.node.getKey().equals(node.getKey())) {
			// Removed before activating so activation happens only once.
			tree.removeListener(this);
			tree.activateNode(this.node, refresh);
		}
	}

	@Override
	public void onFailed(NamedBase node, Throwable cause) {
		if (this.node.getKey().equals(node.getKey())) {
			// On failure the listener is removed without activating.
			tree.removeListener(this);
		}
	}
}
