package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeScrollTask implements Runnable {
		
		final MainPanel tree;
		final DefaultMutableTreeNode node;

		TreeScrollTask(MainPanel aSystemTree,DefaultMutableTreeNode aNode) {
			this.tree=aSystemTree;
			this.node=aNode;
		}
		
		@Override
		public void run() {
			TreePath path = new TreePath(this.node.getPath());
			this.tree.scrollPathToVisible(path);
		}
	}
