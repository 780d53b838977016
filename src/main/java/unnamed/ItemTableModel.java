package unnamed;

/**
 * The opened files, one a row, the latest first.
 */
class ItemTableModel extends SingleColumnTableModel {

    private static final long serialVersionUID = 1L;

    FileRow getItem(int row) {
        return (FileRow) getValueAt(row, 0);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
