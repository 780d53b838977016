/*
 * Lets users drag nodes of a ReorderableTree to new positions by moving them through Swing's
 * transfer mechanism. createTransferable puts copies of the selected nodes into the transfer and
 * keeps the originals, with their child indexes grouped by parent key, in shared state. canImport
 * and importData check the drop target, then schedule the insertion on the event thread, first
 * loading the target's children if they are not loaded yet. exportDone removes the originals after
 * a move and clears that state. Subclasses decide what may be dragged or dropped and how nodes are
 * copied and inserted.
 */
package com2;

import com.util.NodeLists;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

public abstract class NodeTransferHandler<N extends NamedBase, T extends ReorderableTree<N>> extends TransferHandler {
	/**
	 * Chooses in importData between loading an unloaded target asynchronously with a queued task
	 * and loading it synchronously before inserting.
	 */
	protected boolean moveEnabled = false;

	protected DataFlavor	flavor;
	protected DataFlavor[]	flavors	= new DataFlavor[1];

	/**
	 * The original selected nodes of the current drag, not the transferred copies; set by
	 * createTransferable, and cleared by exportDone after a move.
	 */
	protected List<N>	draggedNodes;
	/**
	 * Maps each parent's getKey value to the original child indexes of the dragged nodes under
	 * that parent, for adjustIndex.
	 */
	protected Map<String, List<Integer>>	indexesByParent;

	private static final String MIME_TYPE_PREFIX;

	static {
		// Decode the prefix of the flavor's MIME type
		char[] chars = "".toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 40;
					break;
				case 1:
					key = 20;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 30;
					break;
				case 4:
					key = 11;
					break;
				case 5:
					key = 17;
					break;
				default:
					key = 14;
					break;
			}
			chars[i] = (char) (chars[i] ^ (15 ^ key));
			i++;
		} while (i < chars.length);
		MIME_TYPE_PREFIX = new String(chars).intern();
	}

	/**
	 * If DataFlavor cannot resolve the class in the MIME type, only a stack trace is printed and
	 * flavor stays null.
	 */
	public NodeTransferHandler() {
		try {
			flavor = new DataFlavor(MIME_TYPE_PREFIX + List.class.getName() + "");
			flavors[0] = flavor;
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		}
	}

	public boolean getMoveEnabled() {
		return moveEnabled;
	}

	public void setMoveEnabled(boolean moveEnabled) {
		this.moveEnabled = moveEnabled;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean canImport(TransferSupport support) {
		if (!support.isDrop()) {
			return false;
		}

		if (!support.isDataFlavorSupported(flavor)) {
			return false;
		}

		JTree.DropLocation dropLocation = (JTree.DropLocation) support.getDropLocation();
		TreePath path = dropLocation.getPath();
		if (path == null) {
			return false;
		}
		// Rejects locked or excluded targets, and dropping a dragged node onto itself or onto a
		// node related to it through isNodeAncestor.
		N node = (N) path.getLastPathComponent();
		if (node.isLocked() || node.isExcluded()) {
			return false;
		}

		if(draggedNodes != null) {
			for (N dn : draggedNodes) {
				if (node == dn || node.isNodeAncestor(dn)) {
					return false;
				}
			}
		}

		List<N> toDrop;
		try {
			toDrop = (List<N>) support.getTransferable().getTransferData(flavor);
		} catch (UnsupportedFlavorException ufe) {
			return false;
		} catch (IOException ioe) {
			return false;
		}
		// The drop indicator is shown only when the subclass accepts the drop.
		boolean ok = canDropAt(toDrop, node, dropLocation.getChildIndex());
		support.setShowDropLocation(ok);
		return ok;
	}

	@Override
	protected Transferable createTransferable(JComponent c) {
		@SuppressWarnings("unchecked")
		T myTree = (T) c;

		List<N> selection = myTree.getSelectedNodes();
		if (selection.isEmpty()) {
			return null;
		}

		// Can't drag root
		if (selection.contains(myTree.getRootNode())) {
			return null;
		}

		NodeLists.normalize(selection);

		// Let subclasses veto dragging this selection
		if(!canDropNodes(selection)) {
			return null;
		}

		List<N> copies = new ArrayList<N>();
		for (N node : selection) {
			copies.add(copyNode(node));
		}

		draggedNodes = selection;
		indexesByParent = new HashMap<String, List<Integer>>(1);
		for (N node : draggedNodes) {
			NamedBase parent = (NamedBase) node.getParent();

			List<Integer> indexes = indexesByParent.get(parent.getKey());
			if (indexes == null) {
				indexes = new ArrayList<Integer>(1);
				indexesByParent.put(parent.getKey(), indexes);
			}
			// For example, dragging children 1 and 3 of one parent records [1, 3] under that
			// parent's key.
			indexes.add(parent.getIndex(node));
		}

		return new NodeTransferable(this, copies);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void exportDone(JComponent c, Transferable t, int act) {
		// Only a completed move removes the originals, so the inserted copies remain as the moved
		// nodes.
		if ((act & MOVE) == MOVE) {
			T myTree = (T) c;
			myTree.removeNodes(draggedNodes);
			draggedNodes = null;
			indexesByParent = null;
		}
	}

	@Override
	public int getSourceActions(JComponent c) {
		return MOVE;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean importData(TransferSupport support) {
		// importData repeats every canImport check before reading the data again.
		if (!canImport(support)) {
			return false;
		}

		List<N> nodes;
		try {
			nodes = (List<N>) support.getTransferable().getTransferData(flavor);
		} catch (UnsupportedFlavorException ufe) {
			return false;
		} catch (IOException ioe) {
			return false;
		}

		JTree.DropLocation dropLocation = (JTree.DropLocation) support.getDropLocation();
		int childIndex = dropLocation.getChildIndex();
		TreePath destPath = dropLocation.getPath();
		N target = (N) destPath.getLastPathComponent();

		T myTree = (T) support.getComponent();
		LazyTreeModel<N> model = (LazyTreeModel<N>) myTree.getModel();

		if (moveEnabled) {
			// Returns true at once: the ImportTask is queued on the tree and runs the insertion
			// after the async load.
			if (!target.isLoaded()) {
				Runnable r = new ImportTask(this, target, nodes, myTree, model);
				myTree.addLoadTask(r);
				myTree.loadChildrenAsync(target);
				return true;
			} else {
				int newIndex = adjustIndex(childIndex, target);
				dropNodes(nodes, target, myTree, model, newIndex);
				return true;
			}
		} else {
			if (!target.isLoaded()) {
				// If loading still leaves the target unloaded, the drop fails and returns false.
				myTree.loadChildren(target);
			}
			if (target.isLoaded()) {
				int newIndex = adjustIndex(childIndex, target);
				dropNodes(nodes, target, myTree, model, newIndex);
				return true;
			}
		}
		return false;
	}

	/**
	 * A child index of -1 means a drop onto the node itself, so the nodes are appended. Indexes of
	 * the originals from the same parent that lie before the drop point are subtracted, because
	 * exportDone removes those originals. Example: five children, originals at 1 and 3, drop at 4
	 * gives 2.
	 */
	protected int adjustIndex(int childIndex, N target) {
		int newIndex = childIndex;
		if (newIndex == -1) {
			newIndex = target.getChildCount();
		}

		if(indexesByParent != null && indexesByParent.containsKey(target.getKey())){
			for (int removeIndex : indexesByParent.get(target.getKey())) {
				if (removeIndex < newIndex) {
					newIndex--;
				}
			}
		}
		return newIndex;
	}

	/**
	 * The insertion is deferred with invokeLater rather than run inside importData.
	 */
	protected void dropNodes(List<N> nodes, N target, T myTree, LazyTreeModel<N> model, int newIndex) {
		Runnable r = new InsertTask(this, model, nodes, target, newIndex, myTree);
		SwingUtilities.invokeLater(r);
	}

	/**
	 * Called by createTransferable to veto dragging a normalized selection.
	 */
	protected abstract boolean canDropNodes(List<N> nodes);

	/**
	 * Receives the raw drop index from canImport, which is -1 for a drop onto the node itself.
	 */
	protected abstract boolean canDropAt(List<N> toDrop, N target, int index);

	protected abstract N copyNode(N node);

	public abstract void insertNodes(List<N> nodes, N target, T myTree, LazyTreeModel<N> model, int newIndex);

	@Override
	public String toString() {
		return getClass().getName();
	}
}
