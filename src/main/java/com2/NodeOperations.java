package com2;

import java.util.List;

/**
 * Defines operations for nodes.
 */
public interface NodeOperations<E extends NamedBase> {
	/**
	 * Renames a node.
	 * @param node the node
	 * @param oldName the previous name
	 * @param newName the new name
	 * @param onComplete called after update completes
	 */
	void renameNode(E node, String oldName, String newName, Runnable onComplete);

	/**
	 * Inserts a node after another.
	 * @param node the node to insert
	 * @param parent the node's parent
	 * @param after the node after
	 * @param onComplete called after update completes
	 */
	void insertNode(E node, E parent, E after, Runnable onComplete);

	/**
	 * Deletes a node.
	 * @param node the node
	 * @param onComplete called after update completes
	 */
	void deleteNode(E node, Runnable onComplete);

	/**
	 * Moves nodes to another node.
	 * @param source the nodes
	 * @param target the target
	 * @param onComplete called after update completes
	 */
	void moveNodes(List<E> source, E target, Runnable onComplete);
}
