package com2;

import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreePath;

/**
 * Callback for expanding the children of a path's node after it is loaded.
 */
class PathSelectCallback extends LoadCallback {

	final ReorderableTree tree;
	final TreePath path;

	/**
	 * Constructor.
	 * @param tree the tree model
	 * @param path the path to expand
	 */
	PathSelectCallback(ReorderableTree tree, TreePath path) {
		super();

		this.tree = tree;
		this.path = path;
	}

	@Override
	public void onSuccess(NamedBase node, List children) {
		boolean looping = NamedBase.isLooping();
		// Only the load of the node at the stored path is handled, compared by identity rather
		// than by key.
		if (node == tree.resolvePath(path)) {
			for (Iterator i = children.iterator(); i.hasNext();) {
				NamedBase childNode = (NamedBase)i.next();
				tree.expandRef(childNode.getRef());

				// Without looping, only the first child is expanded.
				if (!looping) break;
			}
			tree.removeCallback(this);
		}
	}

	@Override
	public void onError(NamedBase node, Throwable cause) {
		// On error the callback is only removed and nothing is expanded.
		if (node == tree.resolvePath(path))
			tree.removeCallback(this);
	}
}
