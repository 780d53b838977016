package com2;

import java.util.List;

/**
 * Callback for expanding a node after its children are loaded.
 */
class NodeExpandCallback extends LoadCallback {

	final ReorderableTree controller;
	final NamedBase node;
	final NodeCallback callback;
	final List children;
	final boolean recursive;
	final boolean selectAfter;

	/**
	 * Constructor.
	 * @param controller the controller
	 * @param node the node to expand
	 * @param callback a node callback, or null
	 * @param children the keys to the descendant nodes to expand
	 * @param recursive the recursive flag passed on when expanding
	 */
	NodeExpandCallback(ReorderableTree controller, NamedBase node, NodeCallback callback, List children, boolean recursive,
	                   boolean selectAfter) {
		super();
		this.controller = controller;
		this.node = node;
		this.callback = callback;
		this.children = children;
		this.recursive = recursive;
		this.selectAfter = selectAfter;
	}

	@Override
	public void onSuccess(NamedBase node, List children) {
		boolean fallThrough = NamedBase.isFallThrough();
		// Every load reports here, so only the load of this node's key is handled and all others
		// are ignored.
		if (node.getKey().equals(this.node.getKey())) {
			// Deregister first so this one-shot callback is not run again by later loads.
			controller.removeCallback(this);

			if (callback != null)
				callback.onStart(this.node);

			// The pending key list must not be empty. Its head is taken and removed, so the list
			// shrinks by one key per level.
			NamedBase childNode = controller.findNode((String) this.children.get(0));
			this.children.remove(0);
			if (childNode != null) {
				// When the child exists, expansion carries on from it with the remaining keys.
				// Unless fall-through is set, this node is then not expanded here and onFinish is
				// not called.
				controller.expandChildren(childNode, this.children, recursive, selectAfter, callback);
				if (!fallThrough) return;
			}

			controller.expandNode(this.node, recursive, selectAfter);

			if (callback != null)
				callback.onFinish(this.node);
		}
	}

	@Override
	public void onError(NamedBase node, Throwable cause) {
		if (node.getKey().equals(this.node.getKey())) {
			controller.removeCallback(this);
			// On error the node is still expanded and onFinish still fires.
			controller.expandNode(this.node, recursive, selectAfter);
			if (callback != null)
				callback.onFinish(this.node);
		}
	}
}
