package com2;

/**
 * Task for loading children.
 */
class ChildLoadTask implements Runnable {

	final LazyTreeModel loader;
	final NamedBase node;

	/**
	 * Constructor.
	 * @param loader the loader
	 * @param node a parent node
	 */
	ChildLoadTask(LazyTreeModel loader, NamedBase node) {
		super();

		this.loader = loader;
		this.node = node;
	}

	@Override
	public void run() {
		// Results come back through a ChildLoadCallback bound to this task's loader and node.
		loader.source.loadChildren(node, new ChildLoadCallback(this));
	}
}
