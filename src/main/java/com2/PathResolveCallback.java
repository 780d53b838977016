package com2;

import java.util.Iterator;
import java.util.List;

/**
 * Callback for loading a path.
 */
class PathResolveCallback extends LoadCallback<ChildItem> {

	final ChildTreeController tree;
	final ChildItem node;
	final List pathNames;
	final boolean selectNode;
	final int depth;
	final boolean recursive;
	final Runnable onComplete;
	private ChildItem current;

	/**
	 * Constructor.
	 * @param tree the tree model
	 * @param node the node
	 * @param path the remaining path names
	 * @param select true to select
	 * @param depth the node depth
	 * @param selectNode true to select node
	 * @param onComplete an action to run after resolving
	 */
	PathResolveCallback(ChildTreeController tree, ChildItem node, List path, boolean select, int depth, boolean selectNode,
	                    Runnable onComplete) {
		super();

		this.tree = tree;
		this.node = node;
		this.pathNames = path;
		// The select argument is stored as the recursive flag.
		this.recursive = select;
		this.depth = depth;
		this.selectNode = selectNode;
		this.onComplete = onComplete;
		current = node;
	}

	@Override
	public void onSuccess(ChildItem node, List<ChildItem> children) {
		boolean looping = NamedBase.isLooping();
		// current moves down the path as each level matches, so only the load of the latest
		// matched node is handled.
		if (node == current) {
			boolean matched = false;
			for (Iterator i = children.iterator(); i.hasNext();) {
				ChildItem childNode = (ChildItem)i.next();

				// Labels must equal the head of the remaining names exactly, including case.
				if (childNode.getLabel().equals(pathNames.get(0))) {
					matched = true;

					//Select the match if there are no path names left
					if (pathNames.size() == 1) {
						// Deregister before selecting so no further load reaches this finished
						// resolve.
						tree.removeCallback(this);

						select: {
							// The extra select applies only to a recursive resolve at the tree's
							// selection depth. When looping, the plain select and finish are
							// skipped.
							if (recursive && depth == tree.selectDepth) {
								tree.select(childNode, selectNode);
								if (looping) break select;
							}

							if (selectNode)
								tree.select(childNode);
							tree.finish(childNode);
						}

						// With no completion action, the child loop ends here.
						if (onComplete == null) break;
						onComplete.run();
						if (looping) break;
					}

					//Keep expanding down the path
					current = childNode;
					pathNames.remove(0);
					// current and the remaining names are updated before descending, so the next
					// result is matched against the child and the next name.
					tree.descend(childNode);
					if (looping) break;
				}

				// Without looping, only the first child is compared.
				if (!looping) break;
			}

			//End the process if no matches were found
			if (!matched) {
				// No child carried the next name, so resolution stops at this node.
				tree.removeCallback(this);

				if (recursive && depth == tree.selectDepth) {
					tree.select(node, false);
					if (!looping)
						tree.finish(node);
				} else
					tree.finish(node);

				if (onComplete != null)
					onComplete.run();
			}
		}
	}

	@Override
	public void onError(ChildItem node, Throwable cause) {
		boolean looping = NamedBase.isLooping();
		if (node == current) {
			tree.removeCallback(this);

			// An error ends resolution the same way as a failed match, and onComplete still runs.
			if (recursive && this.depth == tree.selectDepth) {
				tree.select(node, false);
				if (!looping)
					tree.finish(node);
			} else
				tree.finish(node);

			if (onComplete != null) onComplete.run();
		}
	}
}
