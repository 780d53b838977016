package com2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A tree of the files below a folder, loaded as folders are expanded. Opening a file (or dropping it onto the
 * tree) finds it by the names on its path, loading each folder on the way, and selects it; a file from
 * elsewhere is loaded in the background and added at the top. A file can be renamed in place.
 */
public class ChildTreeController extends ReorderableTree<ChildItem> {

    private static final long serialVersionUID = 1L;

    boolean dropEnabled = true;
    /** The depth at which a resolved path also loads and expands the node it selects. */
    int selectDepth;

    public ChildTreeController(File root) {
        super(new LazyTreeModel<ChildItem>(new FileNodeSource(root)));
        setTransferHandler(new ItemTransferHandler(this));
        setEditable(true);
        setCellEditor(new DefaultTreeCellEditor(this, (DefaultTreeCellRenderer) getCellRenderer()) {
            @Override
            public Object getCellEditorValue() {
                ChildItem item = (ChildItem) lastPath.getLastPathComponent();
                File renamed = new File(item.getFile().getParentFile(), (String) super.getCellEditorValue());
                if (!renamed.equals(item.getFile()) && item.getFile().renameTo(renamed)) {
                    item.setUserObject(renamed.getName());
                }
                return item;
            }
        });
    }

    public File getSelectedFile() {
        return getSelectionPath() == null ? null : ((ChildItem) getSelectionPath().getLastPathComponent()).getFile();
    }

    /**
     * Finds the file in the tree and selects it (select also loads and expands it); a file outside the tree's
     * folder is added at the top.
     */
    public void openFile(File file, boolean select) {
        File rootFile = getRootNode().getFile().getAbsoluteFile();
        List<String> names = new ArrayList<String>();
        for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) {
            if (f.equals(rootFile)) {
                Collections.reverse(names);
                if (names.isEmpty()) {
                    select(getRootNode());
                    return;
                }
                addCallback(new PathResolveCallback(this, getRootNode(), names, select, selectDepth, select, null));
                descend(getRootNode());
                return;
            }
            names.add(f.getName());
        }
        LazyTreeModel.loader.execute(new FileLoadTask(this, file));
    }

    /**
     * The tree item of a file, or null when there is no such file.
     */
    ChildItem loadItem(File file) {
        return file.exists() ? new ChildItem(file) : null;
    }

    /**
     * Adds the item at the top, on the Swing thread, and selects it.
     */
    void addItem(ChildItem item) {
        ComponentHelper.runOnEventThread(() -> {
            model().registerChildren(Collections.singletonList(item));
            model().insertChildren(Collections.singletonList(item), getRootNode(), 0);
            select(item);
        });
    }

    /**
     * Loads the item's children, then selects it; refresh expands it too.
     */
    void select(ChildItem item, boolean refresh) {
        model().selectNode(item, refresh);
    }

    void select(ChildItem item) {
        setSelectionPath(item.getRef());
    }

    /**
     * Ends a resolve at the item: it is shown.
     */
    void finish(ChildItem item) {
        TreePath path = item.getRef();
        makeVisible(path);
        scrollPathToVisible(path);
    }

    /**
     * Goes on resolving below the item: its children go to the waiting callbacks, once loaded.
     */
    void descend(ChildItem item) {
        dispatch(item);
    }
}
