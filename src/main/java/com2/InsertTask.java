package com2;

import java.util.List;

/**
 * Inserts dropped nodes into their target, on the Swing thread.
 */
class InsertTask implements Runnable {

    final NodeTransferHandler handler;
    final LazyTreeModel model;
    final List nodes;
    final NamedBase target;
    final int index;
    final ReorderableTree tree;

    InsertTask(NodeTransferHandler handler, LazyTreeModel model, List nodes, NamedBase target, int index,
            ReorderableTree tree) {
        this.handler = handler;
        this.model = model;
        this.nodes = nodes;
        this.target = target;
        this.index = index;
        this.tree = tree;
    }

    public void run() {
        handler.insertNodes(nodes, target, tree, model, index);
    }
}
