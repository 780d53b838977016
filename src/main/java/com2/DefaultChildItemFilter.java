package com2;

/**
 * The filter of the file trees unless another is set: it hides hidden files and keeps the items that match its
 * filter text (or have a loaded descendant that does).
 */
public class DefaultChildItemFilter extends FilterableTreeModel<ChildItem> {

    public DefaultChildItemFilter() {
        setModel(null);
    }

    @Override
    public boolean accept(Object item) {
        return !((ChildItem) item).getFile().isHidden() && super.accept(item);
    }
}
