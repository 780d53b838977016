package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
    /** Folders to expand once loaded. */
    final Set<String> expandingKeys = ConcurrentHashMap.newKeySet();
    final List<TreeListener> listeners = new CopyOnWriteArrayList<TreeListener>();
    boolean showFiles;
    FileBrowserPanel browser;
    /** The browser's loading overlay. */
    SidePanel loadState;
    /** The file table, which selects the path waiting to be selected. */
    BrowserPanel selector;
    String pendingSelection;

    public NodeTree(DirNode root) {
        rootNode = new DefaultMutableTreeNode(root);
        treeModel = new DefaultTreeModel(rootNode);
        setModel(treeModel);
        nodeMap.put(root.getKey(), rootNode);
        addTreeExpansionListener(this);
    }

    /**
     * The folder tree of a remote file browser: its top is the folder the browser shows; selecting a folder shows
     * it in the browser.
     */
    public NodeTree(boolean showFiles, FileTreeTableModel model) {
        this(top());
        this.showFiles = showFiles;
        addTreeSelectionListener(e -> {
            DirNode dir = getSelectedFolder();
            if (browser != null && dir != null && e.isAddedPath() && !dir.getPath().equals(browser.path)) {
                browser.refreshPath(dir.getPath(), false, true);
            }
        });
    }

    static DirNode top() {
        DirNode top = new DirNode();
        top.setPath("/");
        return top;
    }

    public void setShowFiles(boolean showFiles) {
        this.showFiles = showFiles;
    }

    public void setBrowser(FileBrowserPanel browser) {
        this.browser = browser;
        loadState = browser.sidePanel;
    }

    public void addTreeListener(TreeListener listener) {
        listeners.add(listener);
    }

    void fire(int type, DirNode folder) {
        for (TreeListener listener : listeners) {
            listener.onEvent(new ListenerEvent(type, folder));
        }
    }

    public void setTable(BrowserPanel table) {
        selector = table;
    }

    public RemoteFileSession getSession() {
        return browser.getPrimarySource();
    }

    /**
     * The folder selected in the tree, or else the one the browser shows.
     */
    public DirNode getSelectedFolder() {
        DefaultMutableTreeNode node = getSelectionPath() == null ? null
                : (DefaultMutableTreeNode) getSelectionPath().getLastPathComponent();
        return node != null ? (DirNode) node.getUserObject() : browser.treeModel.getRootNode();
    }

    public DefaultMutableTreeNode findNode(String path) {
        return nodeMap.get(path);
    }

    public DirNode findFolder(String path) {
        DefaultMutableTreeNode node = findNode(path);
        return node == null ? null : (DirNode) node.getUserObject();
    }

    public FileItem findFile(String path) {
        DirNode folder = findFolder(StringUtils2.parentOf(path));
        if (folder != null) {
            for (FileItem file : folder.getFiles()) {
                if (file.getPath().equals(path)) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * The folders and files of the loaded folders, by path.
     */
    public HashMap<String, Object> getNodeMap() {
        HashMap<String, Object> items = new HashMap<String, Object>();
        for (DefaultMutableTreeNode node : nodeMap.values()) {
            DirNode folder = (DirNode) node.getUserObject();
            items.put(folder.getPath(), folder);
            for (FileItem file : folder.getFiles()) {
                items.put(file.getPath(), file);
            }
        }
        return items;
    }

    /**
     * Lists the folder anew and shows it; then selects the named item in it.
     */
    public void selectChild(DirNode child, String folderPath, String name, boolean focus) {
        DefaultMutableTreeNode node = findNode(folderPath);
        DirNode folder = new DirNode();
        folder.setPath(folderPath);
        App.executor.execute(new NodeLoadTask(this, node, folder, null, false, new TreePath(node.getPath()), name,
                !focus));
    }

    /**
     * Selects the item of that name in the file table; unless selectOnly, scrolls to it too.
     */
    void selectByName(String name, boolean selectOnly) {
        SwingUtilities.invokeLater(() -> {
            int row = browser.treeModel.indexOfName(name);
            if (row >= 0) {
                int viewRow = selector.convertRowIndexToView(row);
                selector.setRowSelectionInterval(viewRow, viewRow);
                if (!selectOnly) {
                    selector.scrollToRow(viewRow);
                }
            }
        });
    }

    /**
     * Whether the folder is the one the browser shows.
     */
    boolean shouldExpand(DirNode entry) {
        return browser != null && entry.getPath().equals(browser.path);
    }

    public void removeFolder(String path) {
        DefaultMutableTreeNode node = nodeMap.remove(path);
        DirNode parent = findFolder(StringUtils2.parentOf(path));
        if (parent != null) {
            parent.getDirectories().removeIf(dir -> dir.getPath().equals(path));
            fire(ListenerEvent.CHANGED, parent);
        }
        if (node != null && node.getParent() != null) {
            SwingUtilities.invokeLater(() -> treeModel.removeNodeFromParent(node));
        }
    }

    public void removeFile(String path) {
        DirNode parent = findFolder(StringUtils2.parentOf(path));
        if (parent != null) {
            parent.getFiles().removeIf(file -> file.getPath().equals(path));
            fire(ListenerEvent.CHANGED, parent);
        }
    }

    /**
     * Runs the transfer into the folder, and shows the folder again once it is done.
     */
    public void showTransfer(TransferTask transfer, String path) {
        transfer.setBrowser(browser);
        App.getInstance().getTransfers().add(transfer);
    }

    /**
     * Lists the folder anew in the background and shows its folders; expands and selects its node if asked.
     */
    public void refresh(String path, boolean expand, boolean select) {
        DefaultMutableTreeNode node = findNode(path);
        if (node == null) {
            return;
        }
        App.executor.execute(loadTask(node, path, expand, !select));
    }

    /**
     * A task that lists the folder at the path into the node; the path is kept as expanding if asked to expand.
     */
    NodeLoadTask loadTask(DefaultMutableTreeNode node, String path, boolean expand, boolean selectOnly) {
        DirNode folder = new DirNode();
        folder.setPath(path);
        folder.setName(StringUtils2.getFileName(path));
        if (expand) {
            expandingKeys.add(path);
        }
        return new NodeLoadTask(this, node, folder, null, expand, new TreePath(node.getPath()), null, selectOnly);
    }

    public void dispose() {
        listeners.clear();
        nodeMap.clear();
        FileOps.releaseComponent(this);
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
        if (!entry.isLoaded() && browser != null) {
            DirNode listed = getSession().listDirectory(entry.getPath());
            entry.setFiles(listed.getFiles());
            entry.setDirectories(listed.getDirectories());
            node.setUserObject(entry);
            fire(ListenerEvent.LOADED, entry);
        }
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
