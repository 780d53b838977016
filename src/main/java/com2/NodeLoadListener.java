package com2;

import java.util.EventListener;
import java.util.List;

/**
 * A node's exposed load listener.
 */
public interface NodeLoadListener<E extends NamedBase> extends EventListener {
	/**
	 * Called when load starts.
	 * @param node the node
	 */
	void onStart(E node);

	/**
	 * Called after children load.
	 * @param node the node
	 * @param children the children
	 */
	void onLoaded(E node, List<E> children);

	/**
	 * Called after load failure.
	 * @param node the node
	 * @param cause the cause
	 */
	void onFailed(E node, Throwable cause);
}
