package unnamed;

/**
 * Told of the pages a {@link TabPanel} adds, selects, moves and removes.
 */
public interface TabListener {

    void pageChanged(TabEvent evt);

    void pageRemoved(TabEvent evt);

    void pageSelected(TabEvent evt);

    void pageUpdated(TabEvent evt);

    void pageMoved(TabEvent evt);
}
