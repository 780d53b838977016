package com2;

import javax.swing.event.ChangeEvent;
import javax.swing.tree.TreeCellEditor;

/**
 * This CellEditorListener refreshes the parent of the edited object in the tree once editing stops.
 */
class TreeEditorListener extends CellEditorAdapter {

    final TreeCellEditor treeEditor;
    final ReorderableTree owner;

    TreeEditorListener(ReorderableTree tree, TreeCellEditor editor) {
        owner = tree;
        treeEditor = editor;
    }

    /**
     * Update the display of the new item in the tree
     *
     * @param e default parameter (ignored)
     */
    @Override
    public void editingStopped(ChangeEvent e) {
        // Throws ClassCastException unless the editor value is a NamedBase. It is the parent that
        // gets refreshed, not the edited node.
        NamedBase editedObject = (NamedBase) treeEditor.getCellEditorValue();
        owner.refreshNode(editedObject.getParent());
    }
}
