package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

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
        NodeLoadTask load = tree.loadTask(node, path, !fold, false);
        load.run();
        DirNode folder = load.entry;
        if (folder.isLoaded()) {
            SwingUtilities.invokeLater(() -> {
                browser.treeModel.setRootNode(folder);
                browser.showPath(path);
            });
        }
    }
}
