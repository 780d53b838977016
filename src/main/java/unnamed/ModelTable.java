/*
 * A headerless, gridded JTable with 100-pixel rows that shows an ItemTableModel through a
 * ModelTableRenderer. It passes clicks to a ModelTableMouseListener that is given both the owner
 * panel and the model.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTable;

public  class ModelTable extends JTable {

    private static final long serialVersionUID = -8735976643955338416L;
    ItemTableModel dataModel;
    ModelTable self = this;
    ItemListPanel owner;

    ModelTable(ItemListPanel owner, ItemTableModel dataModel) {
        this.owner = owner;
        this.dataModel = dataModel;
        setModel(dataModel);
        setOpaque(false);
        setSelectionBackground(Painter2.SELECTION_BACKGROUND);
        getTableHeader().setVisible(false);
        setTableHeader(null);
        ModelTableRenderer renderer = new ModelTableRenderer();
        setDefaultRenderer(Object.class, renderer);
        setRowHeight(100);
        setShowGrid(true);
        setGridColor(new Color(200, 200, 200));
        addMouseListener(new ModelTableMouseListener(this, owner, dataModel));
    }

    public FileRow getItemAt(int i) {
        // Converts the view row to a model row first, so the right item comes back even when the
        // view order differs from the model.
        return dataModel.getItem(convertRowIndexToModel(i));
    }
}
