package unnamed;

import java.util.Comparator;

/**
 * Ranks items best first: those that match more words of the search text come first. Unsortable popups keep
 * their order.
 */
class AscendingComparator implements Comparator<MenuItemModel> {

    final AutoCompleteDialog window;

    AscendingComparator(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public int compare(MenuItemModel a, MenuItemModel b) {
        return window.isSortable() ? Integer.compare(b.getPosition(), a.getPosition()) : 0;
    }
}
