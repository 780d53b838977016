package com2;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.plaf.ListUI;

/**
 * A list whose items are drawn by the renderers its source picks. A press selects the item under it (with
 * checkBounds only a press on the renderer's own part does), and the close key clears the selection.
 */
public class ListComponent extends JList<Object> {

    private static final long serialVersionUID = 1L;

    final DefaultListModel<Object> itemModel = new DefaultListModel<Object>();
    final RendererSource rendererSource;
    boolean checkBounds;

    public ListComponent(RendererSource rendererSource) {
        this.rendererSource = rendererSource;
        setModel(itemModel);
        setCellRenderer((list, value, index, selected, focused) -> rendererSource.rendererFor(value)
                .getListCellRendererComponent(list, value, index, selected, focused));
        addMouseListener(new ListItemClickHandler(this));
        addKeyListener(new SelectionKeyAdapter(this));
    }

    public DefaultListModel<Object> getItemModel() {
        return itemModel;
    }

    public RendererSource getRendererSource() {
        return rendererSource;
    }

    public ListUI getListUI() {
        return getUI();
    }

    public void selectIndex(int index) {
        setSelectedIndex(index);
    }

    public void deselect(int index) {
        removeSelectionInterval(index, index);
    }
}
