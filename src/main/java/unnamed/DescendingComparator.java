package unnamed;

import java.util.Comparator;

/**
 * Ranks items worst first, the reverse of {@link AscendingComparator}.
 */
class DescendingComparator implements Comparator<MenuItemModel> {

    final AutoCompleteDialog window;

    DescendingComparator(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public int compare(MenuItemModel a, MenuItemModel b) {
        return window.isSortable() ? Integer.compare(a.getPosition(), b.getPosition()) : 0;
    }
}
