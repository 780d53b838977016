package com2;

import java.util.EventListener;
import java.util.List;

/**
 * Listener for the loading of child nodes.
 */
public interface NodeEventListener<E extends NamedBase> extends EventListener {
	/**
	 * Called when load starts.
	 * @param node the parent node
	 */
	void onStart(E node);

	/**
	 * Called after children load.
	 * @param node the parent node
	 * @param children the loaded children
	 */
	void onLoaded(E node, List<E> children);

	/**
	 * Called after load failure.
	 * @param node the parent node
	 * @param cause the cause
	 */
	void onFailed(E node, Throwable cause);
}
