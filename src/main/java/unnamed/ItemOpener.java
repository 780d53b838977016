package unnamed;

/**
 * Opens the item that a double click chose.
 */
interface ItemOpener {

    void open(TreeItem item);
}
