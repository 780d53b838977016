/*
 * Runnable that, when scrollToVisible is set and selection bounds exist, scrolls the tree so that
 * those bounds are visible.
 */
package unnamed;

import java.awt.Rectangle;

class ScrollIntoViewTask implements Runnable
{
	final NodeTree tree;
	final boolean scrollToVisible;

	ScrollIntoViewTask(NodeTree tree, boolean scrollToVisible)
	{
		this.tree = tree;
		this.scrollToVisible = scrollToVisible;
	}

	@Override
	public void run()
	{
		Rectangle treeBounds = tree.getSelectionBounds();
		tree.getBounds();
		// A tree without a parent container has nothing to measure against, so the task returns
		// before any scrolling.
		if (tree.getParent() == null) return;
		Rectangle parentBounds = tree.getParent().getBounds();

		if (parentBounds != null && treeBounds != null)
		{
			int rem = parentBounds.height - treeBounds.y;
			if (rem < 70)
			{
			}
		}

		// The scroll happens only when both the flag is set and the selection bounds are non-null.
		if (scrollToVisible && treeBounds != null)
			tree.scrollRectToVisible(treeBounds);
	}
}
