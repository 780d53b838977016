/*
 * Background task that loads one directory entry into a tree node, then settles the tree's
 * bookkeeping. It clears the loading flag when the entry should expand but did not load. For keys
 * waiting in expandingKeys, it posts expansion of the stored path to the Swing thread. It then
 * applies the requested selection and any pending one, and finally removes the key from doneKeys.
 */
package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class NodeLoadTask implements Runnable
{
	final NodeTree tree;
	final DefaultMutableTreeNode expandingNode;
	final DirNode entry;
	final DefaultMutableTreeNode parentNode;
	final boolean expanding;
	final TreePath path;
	final String selectedName;
	final boolean selectOnly;

	NodeLoadTask(NodeTree tree, DefaultMutableTreeNode expandingNode, DirNode entry, DefaultMutableTreeNode parentNode, boolean expanding, TreePath path, String selectedName, boolean selectOnly)
	{
		this.tree = tree;
		this.expandingNode = expandingNode;
		this.entry = entry;
		this.parentNode = parentNode;
		this.expanding = expanding;
		this.path = path;
		this.selectedName = selectedName;
		this.selectOnly = selectOnly;
	}

	@Override
	public void run()
	{
		try
		{
			tree.loadNode(expandingNode, entry, true, false, parentNode, false);

			// The tree wants this entry expanded but it is still not loaded, so the loading state
			// is switched off here.
			if (tree.shouldExpand(entry))
			{
				if (!entry.isLoaded())
				{
					tree.loadState.setLoading(false);
				}
			}

			if (tree.expandingKeys.contains(entry.getKey()))
			{
				if (expanding)
				{
					// A loaded entry waits 100 ms before its expansion is posted; an interrupt
					// only cuts the pause short.
					if (entry.isLoaded())
					{
						try
						{
							Thread.sleep(100L);
						}
						catch (InterruptedException e)
						{
						}
					}

					// Expansion changes the Swing tree, so it goes through ExpandPathTask on the
					// event thread.
					SwingUtilities.invokeLater(new ExpandPathTask(this));
				}

				// The key leaves expandingKeys even when expanding is false, so each waiting key
				// is handled once.
				tree.expandingKeys.remove(entry.getKey());
			}

			if (selectedName != null)
				tree.selectByName(selectedName, selectOnly);

			// A pending selection is applied once and then cleared, so a later load does not apply
			// it again.
			if (tree.pendingSelection != null)
			{
				tree.selector.selectPath(tree.pendingSelection);
				tree.pendingSelection = null;
			}

		}
		catch (Exception e)
		{
			// On failure, only the key's entry in loadingKeys is cleared, and the selection steps
			// above are skipped.
			tree.loadingKeys.remove(entry.getKey());
		}

		// Reached on both paths, because the catch does not rethrow.
		tree.doneKeys.remove(entry.getKey());
	}
}
