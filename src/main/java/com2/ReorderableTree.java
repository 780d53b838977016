package com2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The tree of a {@link LazyTreeModel}: expanding a node loads its children. After each load it tells the
 * callbacks waiting for loads, then runs the tasks waiting for the next one; with them it expands a chain of
 * keys, or the children of a path, once they are loaded. Its cell editor hands back the edited node.
 */
public class ReorderableTree<N extends NamedBase> extends JTree implements TreeWillExpandListener {

    private static final long serialVersionUID = 1L;

    final List<LoadCallback> callbacks = new CopyOnWriteArrayList<LoadCallback>();
    final List<Runnable> loadTasks = new CopyOnWriteArrayList<Runnable>();

    public ReorderableTree(LazyTreeModel<N> model) {
        super(model);
        model.tree = this;
        setShowsRootHandles(true);
        addTreeWillExpandListener(this);
        model.addListener(new NodeLoadAdapter<N>() {
            @Override
            public void onLoaded(N node, List<N> children) {
                for (LoadCallback callback : callbacks) {
                    callback.onSuccess(node, children);
                }
                runLoadTasks();
            }

            @Override
            public void onFailed(N node, Throwable cause) {
                for (LoadCallback callback : callbacks) {
                    callback.onError(node, cause);
                }
                runLoadTasks();
            }
        });
        // The tree shows its root expanded from the start, so the root's children are loaded now.
        loadChildrenAsync(getRootNode());
    }

    LazyTreeModel<N> model() {
        return (LazyTreeModel<N>) getModel();
    }

    public void treeWillExpand(TreeExpansionEvent event) {
        N node = (N) event.getPath().getLastPathComponent();
        if (!node.isLoaded()) {
            loadChildrenAsync(node);
        }
    }

    public void treeWillCollapse(TreeExpansionEvent event) {
    }

    /**
     * Each editor set gets a listener that refreshes the parent of the node once editing stops.
     */
    @Override
    public void setCellEditor(TreeCellEditor editor) {
        super.setCellEditor(editor);
        if (editor != null) {
            editor.addCellEditorListener(new TreeEditorListener(this, editor));
        }
    }

    void addCallback(LoadCallback callback) {
        callbacks.add(callback);
    }

    void removeCallback(LoadCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Hands a node's children to the callbacks, now when they are loaded, else after loading them.
     */
    void dispatch(N node) {
        if (node.isLoaded()) {
            List<N> children = Collections.list((java.util.Enumeration) node.children());
            for (LoadCallback callback : callbacks) {
                callback.onSuccess(node, children);
            }
        } else {
            loadChildrenAsync(node);
        }
    }

    void runLoadTasks() {
        for (Runnable task : loadTasks) {
            loadTasks.remove(task);
            task.run();
        }
    }

    public void addLoadTask(Runnable task) {
        loadTasks.add(task);
    }

    public void loadChildrenAsync(N node) {
        model().loadChildren(node);
    }

    /**
     * Loads the node's children on this thread; they are in the tree on return when called on the Swing thread
     * and the source answers at once.
     */
    public void loadChildren(N node) {
        new ChildLoadTask(model(), node).run();
    }

    public N findNode(String key) {
        return model().findNode(key);
    }

    /**
     * The node that now stands at the path (found by the key of its last node).
     */
    public N resolvePath(TreePath path) {
        return findNode(((NamedBase) path.getLastPathComponent()).getKey());
    }

    public void expandRef(TreePath ref) {
        expandPath(ref);
    }

    /**
     * Expands the node, once its children are loaded, then each of the keys below it in turn (each key a child of
     * the one before), and the last as {@link #expandNode} does.
     */
    public void expandChildren(N node, List keys, boolean recursive, boolean selectAfter, NodeCallback callback) {
        if (keys.isEmpty()) {
            expandNode(node, recursive, selectAfter);
            if (callback != null) {
                callback.onFinish(node);
            }
            return;
        }
        addCallback(new NodeExpandCallback(this, node, callback, keys, recursive, selectAfter));
        dispatch(node);
    }

    /**
     * Expands the node; recursive expands its children too, once they are loaded; selectAfter selects it.
     */
    public void expandNode(N node, boolean recursive, boolean selectAfter) {
        TreePath path = node.getRef();
        expandPath(path);
        if (recursive) {
            addCallback(new PathSelectCallback(this, path));
            dispatch(node);
        }
        if (selectAfter) {
            setSelectionPath(path);
            scrollPathToVisible(path);
        }
    }

    public void refreshNode(TreeNode node) {
        model().reloadChildren((N) node);
    }

    public List<N> getSelectedNodes() {
        List<N> selected = new ArrayList<N>();
        if (getSelectionPaths() != null) {
            for (TreePath path : getSelectionPaths()) {
                selected.add((N) path.getLastPathComponent());
            }
        }
        return selected;
    }

    public N getRootNode() {
        return (N) getModel().getRoot();
    }

    public void removeNodes(List<N> nodes) {
        model().removeChildren(nodes, true);
    }
}
