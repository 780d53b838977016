package com2;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * A group of tabs of a {@link TabManager}, shown in a tabbed pane. Its active tab can be dragged onto another
 * group of the same manager, which moves it there.
 */
public class TabGroup {

    final TabManager manager;
    final TabbedPane pane = new TabbedPane();
    private final List<TabItem> items = new ArrayList<>();
    private TabItem selected;

    TabGroup(TabManager manager) {
        this.manager = manager;
        DragExportMouseAdapter drag = new DragExportMouseAdapter(this, pane);
        pane.addMouseListener(drag);
        pane.addMouseMotionListener(drag);
        pane.setTransferHandler(new TabTransferHandler());
        pane.addChangeListener(e -> selectionChanged());
    }

    /** The selected tab, or null when the group has none. */
    public TabItem getActiveTab() {
        int index = pane.getSelectedIndex();
        return index < 0 ? null : items.get(index);
    }

    public List<TabItem> getItems() {
        return new ArrayList<>(items);
    }

    int insert(TabItem item) {
        items.add(item);
        item.group = this;
        pane.addTab(item.getTitle(), item.getComponent());
        return items.size() - 1;
    }

    int remove(TabItem item) {
        int index = items.indexOf(item);
        items.remove(index);
        pane.removeTabAt(index);
        item.group = null;
        return index;
    }

    void select(TabItem item) {
        pane.setSelectedIndex(items.indexOf(item));
    }

    void titleChanged(TabItem item) {
        pane.setTitleAt(items.indexOf(item), item.getTitle());
        manager.fireTabChanged(new TabEvent(), TabChange.TITLE);
    }

    private void selectionChanged() {
        TabItem now = getActiveTab();
        if (now == selected) {
            return;
        }
        if (selected != null && selected.group == this) {
            manager.fireTabDeselected(new TabEvent());
        }
        selected = now;
        if (now != null) {
            manager.fireTabSelected(new TabEvent());
            manager.activate(this);
        }
    }

    /** Exports the active tab; a drop of a tab from another group moves it into this one. */
    private class TabTransferHandler extends TransferHandler {

        @Override
        public int getSourceActions(JComponent c) {
            return MOVE;
        }

        @Override
        protected Transferable createTransferable(JComponent c) {
            manager.dragged = getActiveTab();
            return new StringSelection(manager.dragged.getTitle());
        }

        @Override
        public boolean canImport(TransferSupport support) {
            return manager.dragged != null && manager.dragged.group != TabGroup.this;
        }

        @Override
        public boolean importData(TransferSupport support) {
            return canImport(support) && manager.move(manager.dragged, TabGroup.this);
        }

        @Override
        protected void exportDone(JComponent source, Transferable data, int action) {
            manager.dragged = null;
        }
    }
}
