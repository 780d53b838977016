/*
 * A JTable subclass that adds no fields or behaviour of its own.
 */
package unnamed;

import javax.swing.JTable;

public class PlainTable extends JTable {
}
