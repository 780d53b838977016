package com2;

import java.util.List;

/**
 * Drops nodes at the end of a target whose children had to be loaded first.
 */
class ImportTask implements Runnable {

    final NodeTransferHandler handler;
    final NamedBase target;
    final List nodes;
    final ReorderableTree tree;
    final LazyTreeModel model;

    ImportTask(NodeTransferHandler handler, NamedBase target, List nodes, ReorderableTree tree, LazyTreeModel model) {
        this.handler = handler;
        this.target = target;
        this.nodes = nodes;
        this.tree = tree;
        this.model = model;
    }

    public void run() {
        handler.dropNodes(nodes, target, tree, model, handler.adjustIndex(-1, target));
    }
}
