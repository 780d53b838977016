package com2;

import java.util.Comparator;

/**
 * Defines a source for tree node models.
 */
public interface TreeNodeSource<E extends NamedBase> {
	/**
	 * Returns the source's node.
	 * @return the node
	 */
	E getNode();

	/**
	 * Loads a node's child nodes.
	 * @param parent the parent node
	 * @param callback the callback to receive results
	 */
	void loadChildren(E parent, ChildrenCallback<E> callback);

	/**
	 * Returns a comparator for a node's child nodes.
	 * @param parent the parent node
	 * @return the comparator
	 */
	Comparator<E> comparatorFor(E parent);

	/**
	 * Returns a filter for a node's child nodes.
	 * @param parent the parent node
	 * @return the filter
	 */
	Filter<E> filterFor(E parent);

	/**
	 * Returns true if the node's child nodes can be loaded.
	 * @param node the node
	 * @return true if loadable
	 */
	boolean canLoad(E node);
}
