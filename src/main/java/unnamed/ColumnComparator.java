package unnamed;

import java.text.Collator;
import java.util.Comparator;

import javax.swing.JTable;

/**
 * Orders the values of one column (named by its key) of a sortable table: comparable values of one class by
 * their own order, the rest by their text as the user's language sorts it.
 */
class ColumnComparator implements Comparator<Object> {

    final JTable owner;
    final String columnKey;
    final Collator collator = Collator.getInstance();

    ColumnComparator(JTable owner, String columnKey) {
        this.owner = owner;
        this.columnKey = columnKey;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public int compare(Object a, Object b) {
        if (a instanceof Comparable && !(a instanceof String) && a.getClass().equals(b.getClass())) {
            return ((Comparable) a).compareTo(b);
        }
        return collator.compare(String.valueOf(a), String.valueOf(b));
    }
}
