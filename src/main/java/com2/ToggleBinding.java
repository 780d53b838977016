package com2;

/**
 * The handler of a {@link ToggleCellEditor}: it keeps the cell's value while the cell is edited.
 */
class ToggleBinding extends EditorAdapter {

    ToggleBinding(ToggleCellEditor editor) {
        super(editor);
    }
}
