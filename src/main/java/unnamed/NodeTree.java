package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The folder tree of the remote file browser: a tree node a folder, its {@link DirNode} as user object and the
 * folder's path as key. Expanding a folder puts the folders below its folders into the tree in the background,
 * so that they show whether they can be expanded.
 */
public class NodeTree extends JTree implements TreeExpansionListener {

    private static final long serialVersionUID = 1L;

    /**
     * A flag holder: TreeExpansionTask loads the folders of every child only while it is non-null (with null,
     * of the first child alone), so it starts non-null.
     */
    private static String[] columnKeys = new String[0];

    final DefaultMutableTreeNode rootNode;
    final DefaultTreeModel treeModel;
    final Map<String, DefaultMutableTreeNode> nodeMap = new ConcurrentHashMap<String, DefaultMutableTreeNode>();
    /** Folders whose tree nodes are loaded or being loaded. */
    final Set<String> loadingKeys = ConcurrentHashMap.newKeySet();
    /** Folders with a load waiting to run. */
    final Set<String> doneKeys = ConcurrentHashMap.newKeySet();

    public NodeTree(DirNode root) {
        rootNode = new DefaultMutableTreeNode(root);
        treeModel = new DefaultTreeModel(rootNode);
        setModel(treeModel);
        nodeMap.put(root.getKey(), rootNode);
        addTreeExpansionListener(this);
    }

    public static String[] getColumnKeys() {
        return columnKeys;
    }

    public static void setColumnKeys(String[] keys) {
        columnKeys = keys;
    }

    Set<String> getLoadingKeys() {
        return loadingKeys;
    }

    public void treeExpanded(TreeExpansionEvent event) {
        App.executor.execute(new TreeExpansionTask(this, event));
    }

    public void treeCollapsed(TreeExpansionEvent event) {
    }

    /**
     * Puts the folders of a listed folder below its tree node (entryNode, or parentNode when that is null), in the
     * order of the listing, on the Swing thread; then expands or selects that node if asked.
     *
     * @param keepNodes whether the nodes of folders already in the tree stay (with what is expanded below them)
     */
    void loadNode(DefaultMutableTreeNode parentNode, DirNode entry, boolean keepNodes, boolean expand,
            DefaultMutableTreeNode entryNode, boolean select) throws Exception {
        loadingKeys.add(entry.getKey());
        DefaultMutableTreeNode node = entryNode != null ? entryNode : parentNode;
        Runnable fill = () -> {
            List<DefaultMutableTreeNode> children = new ArrayList<DefaultMutableTreeNode>();
            for (DirNode dir : entry.getDirectories()) {
                DefaultMutableTreeNode child = keepNodes ? nodeMap.get(dir.getKey()) : null;
                if (child == null || child.getParent() != node) {
                    child = new DefaultMutableTreeNode(dir);
                    node.add(child);
                }
                child.setUserObject(dir);
                nodeMap.put(dir.getKey(), child);
                children.add(child);
            }
            Collections.sort(children, new NodeOrderComparator(this));
            node.removeAllChildren();
            for (DefaultMutableTreeNode child : children) {
                node.add(child);
            }
            treeModel.nodeStructureChanged(node);
            TreePath path = new TreePath(node.getPath());
            if (expand) {
                expandPath(path);
            }
            if (select) {
                setSelectionPath(path);
                SwingUtilities.invokeLater(new ScrollIntoViewTask(this, true));
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            fill.run();
        } else {
            SwingUtilities.invokeAndWait(fill);
        }
    }

    /**
     * The place of a folder's tree node among its siblings: where the parent folder's listing has it.
     */
    int rankOf(Object treeNode) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treeNode;
        DirNode parent = (DirNode) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
        return parent.getDirectories().indexOf(node.getUserObject());
    }

    /**
     * The bounds of the selected node, or null when none is selected.
     */
    Rectangle getSelectionBounds() {
        return getPathBounds(getSelectionPath());
    }
}
