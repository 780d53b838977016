package com2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The files below a folder, as the nodes of a lazily loaded tree: folders before files, each by name.
 */
public class FileNodeSource implements TreeNodeSource<ChildItem> {

    final ChildItem root;

    public FileNodeSource(File root) {
        this.root = new ChildItem(root);
    }

    public ChildItem getNode() {
        return root;
    }

    public void loadChildren(ChildItem parent, ChildrenCallback<ChildItem> callback) {
        File[] files = parent.getFile().listFiles();
        if (files == null) {
            callback.onFailed(new IOException("Cannot list " + parent.getFile()));
            return;
        }
        List<ChildItem> children = new ArrayList<ChildItem>();
        for (File file : files) {
            children.add(new ChildItem(file));
        }
        callback.onLoaded(children);
    }

    public Comparator<ChildItem> comparatorFor(ChildItem parent) {
        return Comparator.comparing((ChildItem item) -> !item.getFile().isDirectory())
                .thenComparing(ChildItem::getLabel, String.CASE_INSENSITIVE_ORDER);
    }

    public Filter<ChildItem> filterFor(ChildItem parent) {
        return SharedState.enabled ? SharedState.queue : null;
    }

    public boolean canLoad(ChildItem node) {
        return node.getFile().isDirectory();
    }
}
