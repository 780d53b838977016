/*
 * Comparator that orders tree items by the integer NodeTree.rankOf gives each one, lowest first.
 * For example, ranks 3 and 7 give -1, and equal ranks give 0.
 */
package unnamed;

import java.util.Comparator;

class NodeOrderComparator implements Comparator
{
	final NodeTree tree;

	NodeOrderComparator(NodeTree tree)
	{
		this.tree = tree;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		int rank1 = tree.rankOf(obj1);
		int rank2 = tree.rankOf(obj2);

		if (rank1 > rank2)
			return 1;
		if (rank1 < rank2)
			return -1;

		return 0;
	}
}
