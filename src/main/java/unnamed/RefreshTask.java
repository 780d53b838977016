package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Lists a remote folder and shows it: its folders in the tree (expanded unless fold), its items in the table, its
 * path in the address field. A folder that is not in the tree becomes the tree's top if canGoUp.
 */
class RefreshTask implements Runnable {

    final FileBrowserPanel browser;
    final String path;
    final boolean fold;
    final boolean canGoUp;

    RefreshTask(FileBrowserPanel browser, String path, boolean fold, boolean canGoUp) {
        this.browser = browser;
        this.path = path;
        this.fold = fold;
        this.canGoUp = canGoUp;
    }

    public void run() {
        NodeTree tree = browser.tree;
        DefaultMutableTreeNode node = tree.findNode(path);
        if (node == null) {
            if (!canGoUp) {
                return;
            }
            node = tree.rootNode;
            tree.nodeMap.clear();
            tree.nodeMap.put(path, node);
        }
        DirNode folder = new DirNode();
        folder.setPath(path);
        folder.setName(StringUtils2.getFileName(path));
        if (!fold) {
            tree.expandingKeys.add(path);
        }
        new NodeLoadTask(tree, node, folder, null, !fold, new TreePath(node.getPath()), null, false).run();
        if (folder.isLoaded()) {
            SwingUtilities.invokeLater(() -> {
                browser.treeModel.setRootNode(folder);
                browser.showPath(path);
            });
        }
    }
}
