package com2;

import java.util.List;

/**
 * Task for reloading children.
 */
class ChildReloadTask implements Runnable {

	final LazyTreeModel tree;
	final List children;
	final List newChildren;
	final NamedBase node;

	/**
	 * Constructor.
	 * @param tree the model
	 * @param children the children to insert
	 * @param newChildren the children to remove
	 * @param node the parent
	 */
	ChildReloadTask(LazyTreeModel tree, List children, List newChildren, NamedBase node) {
		super();

		this.tree = tree;
		this.children = children;
		this.newChildren = newChildren;
		this.node = node;
	}

	@Override
	public void run() {
		// Removal happens only when there are children to insert, so an empty reload leaves the
		// existing entries. Entries are removed before the new ones are inserted at index 0.
		if (children != null && children.size() > 0) {
			tree.removeChildren(newChildren, false);
			tree.insertChildren(children, node, 0);
		}

		synchronized (tree.treeLock) {
			node.setLoadState(LoadState2.loaded);
			tree.nodeChanged(node);
		}

		// Listeners are told even when nothing was inserted.
		tree.onChildrenLoaded(node, children);
	}
}
