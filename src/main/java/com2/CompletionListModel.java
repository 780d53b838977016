package com2;

import javax.swing.AbstractListModel;

/**
 * The entries a {@link ShowCompletionPopupTask} shows.
 */
class CompletionListModel extends AbstractListModel<Object> {

    private static final long serialVersionUID = 1L;

    final ShowCompletionPopupTask task;

    CompletionListModel(ShowCompletionPopupTask task) {
        this.task = task;
    }

    @Override
    public int getSize() {
        return task.items.size();
    }

    @Override
    public Object getElementAt(int index) {
        return task.items.get(index);
    }
}
