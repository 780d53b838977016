package com2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree model whose nodes' children come from a source, loaded in the background the first time they are
 * needed, then filtered and sorted as the source says and inserted on the Swing thread. Listeners are told of
 * each load.
 */
public class LazyTreeModel<N extends NamedBase> extends DefaultTreeModel {

    private static final long serialVersionUID = 1L;

    static final ExecutorService loader = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "tree loader");
        thread.setDaemon(true);
        return thread;
    });

    final TreeNodeSource<N> source;
    final Object lock = new Object();
    final Object treeLock = new Object();
    /** The children last loaded for each node key. */
    final Map<String, List> childrenCache = new HashMap<String, List>();
    /** The node keys whose load has been started (false) or has ended (true). */
    final Map<String, Boolean> loadedFlags = new HashMap<String, Boolean>();
    /** The loaded nodes by key. */
    final Map<String, N> nodes = new HashMap<String, N>();
    final List<NodeEventListener<N>> listeners = new CopyOnWriteArrayList<NodeEventListener<N>>();
    JTree tree;

    public LazyTreeModel(TreeNodeSource<N> source) {
        super(source.getNode());
        this.source = source;
        nodes.put(source.getNode().getKey(), source.getNode());
    }

    /**
     * Nodes the source can load children for show as folders, loaded or not.
     */
    @Override
    public boolean isLeaf(Object node) {
        return !source.canLoad((N) node);
    }

    /**
     * An edited node comes back as the node itself, renamed: it is only repainted.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        if (newValue != path.getLastPathComponent()) {
            super.valueForPathChanged(path, newValue);
        } else {
            nodeChanged((N) newValue);
        }
    }

    public void addListener(NodeEventListener<N> listener) {
        listeners.add(listener);
    }

    public void removeListener(NodeEventListener<N> listener) {
        listeners.remove(listener);
    }

    N findNode(String key) {
        synchronized (lock) {
            return nodes.get(key);
        }
    }

    /**
     * Loads the node's children in the background, unless a load of them has started already.
     */
    public void loadChildren(N node) {
        synchronized (lock) {
            if (loadedFlags.containsKey(node.getKey())) {
                return;
            }
            loadedFlags.put(node.getKey(), false);
        }
        for (NodeEventListener<N> listener : listeners) {
            listener.onStart(node);
        }
        loader.execute(new ChildLoadTask(this, node));
    }

    /**
     * Loads the node's children again and puts them in place of those it has.
     */
    public void reloadChildren(N node) {
        List old = Collections.list(node.children());
        loader.execute(() -> source.loadChildren(node, new ChildrenCallback<N>() {
            public void onLoaded(List<N> children) {
                synchronized (lock) {
                    registerChildren(children);
                }
                SwingUtilities.invokeLater(new ChildReloadTask(LazyTreeModel.this, prepareChildren(node, children), old, node));
            }

            public void onFailed(Throwable cause) {
                SwingUtilities.invokeLater(() -> onLoadFailed(node, cause));
            }
        }));
    }

    /**
     * Loads the node's children, unless it has them, then selects the node; refresh expands it too.
     */
    public void selectNode(N node, boolean refresh) {
        if (node.isLoaded() || !source.canLoad(node)) {
            activateNode(node, refresh);
        } else {
            addListener(new NodeSelectCallback(this, node, refresh));
            loadChildren(node);
        }
    }

    void activateNode(NamedBase node, boolean refresh) {
        TreePath path = new TreePath(getPathToRoot(node));
        if (refresh) {
            tree.expandPath(path);
        }
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }

    /**
     * Knows the nodes by key from now on; a node that stands in for one loaded before is loaded anew.
     */
    void registerChildren(List children) {
        for (Object child : children) {
            N node = (N) child;
            nodes.put(node.getKey(), node);
            loadedFlags.remove(node.getKey());
        }
    }

    /**
     * The children the source's filter keeps for the parent, in the order of its comparator.
     */
    List prepareChildren(NamedBase parent, List children) {
        Filter<N> filter = source.filterFor((N) parent);
        List<N> prepared = new ArrayList<N>();
        for (Object child : children) {
            if (filter == null || filter.accept((N) child)) {
                prepared.add((N) child);
            }
        }
        Comparator<N> comparator = source.comparatorFor((N) parent);
        if (comparator != null) {
            prepared.sort(comparator);
        }
        return prepared;
    }

    void insertChildren(List children, NamedBase parent, int index) {
        for (int i = 0; i < children.size(); i++) {
            insertNodeInto((N) children.get(i), parent, index + i);
        }
    }

    /**
     * Takes the nodes out of the tree; forget drops them from the nodes known by key too.
     */
    void removeChildren(List children, boolean forget) {
        for (Object child : children) {
            N node = (N) child;
            if (node.getParent() != null) {
                removeNodeFromParent(node);
            }
            if (forget) {
                synchronized (lock) {
                    nodes.remove(node.getKey());
                }
            }
        }
    }

    void onChildrenLoaded(NamedBase node, List children) {
        for (NodeEventListener<N> listener : listeners) {
            listener.onLoaded((N) node, children);
        }
    }

    void onLoadFailed(NamedBase node, Throwable cause) {
        for (NodeEventListener<N> listener : listeners) {
            listener.onFailed((N) node, cause);
        }
    }
}
