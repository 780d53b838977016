/*
 * Adds node-level helpers to a JTree, converting between DefaultMutableTreeNode, TreePath, points
 * and rows. Most helpers go through getNodePath (node to path) and nodeOf (path to node), and both
 * return null for null input. The static cachedKey is shared by all instances; when it is null,
 * expandAll and getSelectedNodes stop after one step. The static initializer builds colorProperty,
 * which initColors uses as a client-property key from every constructor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NodeSelectTree extends JTree {

	private static final long serialVersionUID = -104986518728195664L;

	/**
	 * Shared by all instances and made non-null by the static initializer if unset. Setting it to
	 * null limits expandAll and getSelectedNodes to one item.
	 */
	private static String cachedKey;

	/**
	 * Client-property key for the default color, built once in the static block below.
	 */
	private static final String colorProperty;

	static {
		if (getCachedKey() == null) {
			setCachedKey("");
		}
		char[] array = "".toCharArray();
		int n = array.length;
		int i = 0;
		// a string of at most one char is decoded once before the length is checked
		boolean decodeFirst = n <= 1;
		while (decodeFirst || i < n) {
			decodeFirst = false;
			int k;
			switch (i % 7) {
			case 0:
				k = 46;
				break;
			case 1:
				k = 75;
				break;
			case 2:
				k = 39;
				break;
			case 3:
				k = 122;
				break;
			case 4:
				k = 72;
				break;
			case 5:
				k = 36;
				break;
			default:
				k = 25;
				break;
			}
			// Each char is XORed with 85 ^ k, where k cycles with period 7 by index.
			array[i] = (char) (array[i] ^ (85 ^ k));
			i++;
		}
		colorProperty = new String(array).intern();
	}

	public NodeSelectTree() {
		initColors();
	}

	public NodeSelectTree(DefaultMutableTreeNode node) {
		super(node);
		initColors();
	}

	/**
	 * Both constructors call this, so each instance carries the color under colorProperty.
	 */
	void initColors() {
		Color defaultColor = new Color(24, 56, 112);
		putClientProperty(colorProperty, defaultColor);
	}

	public void editSelected() {
		TreePath p = getSelectionPath();
		if (p != null)
			startEditingAtPath(p);
	}

	public void editNode(DefaultMutableTreeNode n) {
		TreePath p = getNodePath(n);
		if (p != null)
			startEditingAtPath(p);
	}

	public TreePath getPathAt(Point p) {
		return getPathForLocation(p.x, p.y);
	}

	public boolean isNodeSelected(DefaultMutableTreeNode n) {
		return isPathSelected(getNodePath(n));
	}

	public void expandNode(DefaultMutableTreeNode n) {
		expandPath(getNodePath(n));
	}

	public void selectAt(int x, int y) {
		TreePath p = getPathForLocation(x, y);
		setSelectionPath(p);
	}

	public void selectNode(DefaultMutableTreeNode n) {
		TreePath p = getNodePath(n);
		if (p != null)
			setSelectionPath(p);
	}

	public DefaultMutableTreeNode getNodeAt(Point p) {
		return getNodeAt(p.x, p.y);
	}

	public DefaultMutableTreeNode getNodeAt(int x, int y) {
		TreePath path;
		return nodeOf(path = getPathForLocation(x, y));
	}

	public Rectangle getNodeBounds(DefaultMutableTreeNode n) {
		TreePath path;
		return getPathBounds(path = getNodePath(n));
	}

	public TreePath getNodePath(DefaultMutableTreeNode n) {
		// Built from n's own ancestor chain, so it matches this tree's rows only if n belongs to
		// this tree's model.
		return n != null ? new TreePath(n.getPath()) : null;
	}

	public void expandAll() {
		int row = 0;
		String key = getCachedKey();
		// getRowCount is re-read on each pass, so child rows revealed by expanding a row are
		// visited later and the whole tree opens top-down.
		while (row < getRowCount()) {
			expandRow(row);
			row++;
			if (key == null)
				break;
		}
	}

	public boolean isNodeExpanded(DefaultMutableTreeNode n) {
		return isExpanded(getNodePath(n));
	}

	public DefaultMutableTreeNode getSelectedNode() {
		TreePath p = getSelectionPath();
		return nodeOf(p);
	}

	public List<DefaultMutableTreeNode> getSelectedNodes() {
		List<DefaultMutableTreeNode> nodes = new ArrayList<DefaultMutableTreeNode>();
		String w = getCachedKey();
		TreePath[] paths = getSelectionPaths();
		if (paths != null)
			for (TreePath p : paths) {
				// One node per selection path, or only the first path when the key is null.
				nodes.add(nodeOf(p));
				if (w == null)
					break;
			}
		return nodes;
	}

	public DefaultMutableTreeNode getNodeAtRow(int row) {
		return nodeOf(getPathForRow(row));
	}

	public DefaultMutableTreeNode nodeOf(TreePath p) {
		// The cast requires the model's nodes to be DefaultMutableTreeNode; any other node type
		// throws ClassCastException.
		return p != null ? (DefaultMutableTreeNode) p.getLastPathComponent() : null;
	}

	public DefaultMutableTreeNode getClosestNodeAt(Point p) {
		return getClosestNodeAt(p.x, p.y);
	}

	public DefaultMutableTreeNode getClosestNodeAt(int x, int y) {
		// Unlike getNodeAt, this returns the nearest row even when the point lies outside every
		// row.
		TreePath p = getClosestPathForLocation(x, y);
		return nodeOf(p);
	}

	public TreePath getClosestPathAt(Point p) {
		return getClosestPathForLocation(p.x, p.y);
	}

	public static void setCachedKey(String cachedKey) {
		NodeSelectTree.cachedKey = cachedKey;
	}

	public static String getCachedKey() {
		return cachedKey;
	}
}
