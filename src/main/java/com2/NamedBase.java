package com2;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * A node of a lazily loaded tree: it has a key of its own, and its children are loaded when first needed,
 * which may fail. A node may be locked or excluded, so that nothing is dropped onto it.
 */
public class NamedBase extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;

    /**
     * A flag holder: the loops over a node's children stop after the first child unless it is set, so it starts
     * set.
     */
    private static boolean looping = true;
    private static boolean fallThrough;
    private static boolean singleSelection;

    protected String key;
    LoadState2 loadState;
    Throwable error;
    boolean locked;
    boolean excluded;

    public NamedBase() {
    }

    public NamedBase(String key, Object userObject) {
        super(userObject);
        this.key = key;
    }

    public static boolean isLooping() {
        return looping;
    }

    public static void setLooping(boolean value) {
        looping = value;
    }

    public static boolean isFallThrough() {
        return fallThrough;
    }

    public static void setFallThrough(boolean value) {
        fallThrough = value;
    }

    public static boolean isSingleSelection() {
        return singleSelection;
    }

    public static void setSingleSelection(boolean value) {
        singleSelection = value;
    }

    public String getKey() {
        return key;
    }

    public void setLoadState(LoadState2 loadState) {
        this.loadState = loadState;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    /**
     * Whether its children have been loaded (or their load has failed, leaving none).
     */
    public boolean isLoaded() {
        return loadState != null;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isExcluded() {
        return excluded;
    }

    /**
     * Where the node stands in its tree.
     */
    public TreePath getRef() {
        return new TreePath(getPath());
    }
}
