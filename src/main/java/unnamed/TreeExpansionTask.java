/*
 * Runs after a tree node expands and makes sure the expanded directory and its children are
 * loaded. Nothing happens when the last path component is the root or does not hold a DirNode.
 * Otherwise, the entry is loaded unless its key is already in loadingKeys. Once the entry reports
 * that it is loaded, its children are visited: a child is loaded into its own tree node, found
 * through nodeMap, when its key is in neither loadingKeys nor doneKeys, or when it is in
 * loadingKeys but its node has no children yet. Loading errors are printed and do not end the
 * pass.
 */
package unnamed;

import java.util.Iterator;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeExpansionTask implements Runnable
{
	final TreeExpansionEvent event;
	final NodeTree tree;
	/**
	 * Assigned once by the static loop; it is compared with each child's item name during the
	 * walk.
	 */
	private static final String watchedName;

	// decode the constant at class load
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int limit = length;
		char[] buffer = chars;
		int seed = 48;
		int state;
		// A buffer of one character or fewer starts with the XOR step; a longer one starts with
		// the length check.
		if (length <= 1)
		{
			state = 0;
		}
		else
		{
			state = 1;
		}
		// State 0 XORs the character at index with the seed and one of seven keys chosen by index
		// modulo 7, then advances index; the other state checks for the end.
		while (true)
		{
			if (state == 0)
			{
				int mask = seed;
				char[] source = buffer;
				int position = index;
				while (true)
				{
					char[] target = source;
					int targetPosition = position;
					int currentMask = mask;
					char current = source[position];
					int key;
					switch (index % 7)
					{
						case 0:
							key = 35;
							break;
						case 1:
							key = 30;
							break;
						case 2:
							key = 6;
							break;
						case 3:
							key = 87;
							break;
						case 4:
							key = 56;
							break;
						case 5:
							key = 35;
							break;
						default:
							key = 20;
							break;
					}
					target[targetPosition] = (char) (current ^ (currentMask ^ key));
					index++;
					if (seed != 0)
					{
						break;
					}
					mask = seed;
					source = buffer;
					position = seed;
				}
				state = 1;
				continue;
			}
			int remaining = limit;
			char[] unusedBuffer = buffer;
			int unusedSeed = seed;
			limit = remaining;
			// When index reaches the buffer length, the interned buffer becomes watchedName and
			// the loop ends.
			if (remaining <= index)
			{
				String decoded = new String(buffer).intern();
				int unusedLimit = limit;
				watchedName = decoded;
				break;
			}
			state = 0;
		}
	}

	TreeExpansionTask(NodeTree tree, TreeExpansionEvent event)
	{
		this.tree = tree;
		this.event = event;
	}

	@Override
	public void run()
	{
		String[] keys = NodeTree.getColumnKeys();

		TreePath path = event.getPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		Object obj = node.getUserObject();

		// The root and non-directory user objects have nothing to load, so the task returns at
		// once.
		if (node.equals(tree.rootNode) || !obj.getClass().equals(DirNode.class))
			return;

		final DirNode entry = (DirNode) obj;

		// A key already in loadingKeys counts as handled, so the expanded entry is loaded only
		// when its key is absent.
		if (!tree.loadingKeys.contains(entry.getKey()))
		{
			try
			{
				tree.loadNode(node, entry, true, true, null, false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Children are walked only after the entry reports that it is loaded; otherwise the task
		// ends here.
		if (entry.isLoaded())
		{
			Iterator iterator = entry.getChildren().iterator();
			do
			{
				// Running out of children ends the whole task through this return.
				if (!iterator.hasNext())
					return;
				DirNode child = (DirNode) iterator.next();

				// The parent tree node is fetched from nodeMap by the expanded entry's key on
				// every pass.
				DefaultMutableTreeNode parentNode = tree.nodeMap.get(entry.getKey());
				// A child whose item name equals watchedName only triggers a Log.log call; it is
				// still loaded like any other child.
				if (child.getItem().getName().equals(watchedName))
				{
					Log.log("");
				}

				DefaultMutableTreeNode childNode = tree.nodeMap.get(child.getKey());
				boolean load = false;
				// For example, a child in neither set loads; a child in loadingKeys whose node
				// already has children is skipped; a child only in doneKeys is skipped.
				if (!tree.loadingKeys.contains(child.getKey()) && !tree.doneKeys.contains(child.getKey()))
					load = true;
				if (tree.loadingKeys.contains(child.getKey()))
				{
					if (childNode.getChildCount() == 0)
						load = true;
				}

				if (load)
				{
					try
					{
						tree.loadNode(parentNode, child, true, false, childNode, false);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			while (keys != null);
		}
	}
}
