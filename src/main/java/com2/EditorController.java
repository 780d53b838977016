package com2;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

/**
 * Drives an editor: undo and redo of its text, the state of its undo and redo buttons, and the keys
 * and actions that cancel or submit it.
 */
class EditorController {

    private final UndoManager undoManager = new UndoManager();
    private final JButton undoButton;
    private final JButton redoButton;

    EditorController(CancelableComponent view, JTextField field, JButton undoButton, JButton redoButton) {
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        field.getDocument().addUndoableEditListener(undoManager);
        field.getDocument().addDocumentListener(new TextChangeListener(this));
        field.addKeyListener(new EscapeKeyHandler(this, view));
        field.addKeyListener(new ViewKeyListener(this, view));
        field.addKeyListener(new ArrowKeyIgnoreHandler(this));
        field.addActionListener(new ViewActionListener(this, view));
        undoButton.addActionListener(new UndoAction(this));
        redoButton.addActionListener(new RedoAction(this));
        onTextChanged();
    }

    void undo() {
        if (undoManager.canUndo()) {
            undoManager.undo();
        }
    }

    void redo() {
        if (undoManager.canRedo()) {
            undoManager.redo();
        }
    }

    /**
     * The document tells of a change before the undo manager hears of it, so the buttons are set
     * once both have.
     */
    void onTextChanged() {
        SwingUtilities.invokeLater(() -> {
            undoButton.setEnabled(undoManager.canUndo());
            redoButton.setEnabled(undoManager.canRedo());
        });
    }
}
